package com.talrera.compose.anotation

/**
 * Names the class that implements the annotated service.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Helper(val value: String)
