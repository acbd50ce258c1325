/*
 * Declares PayUtils as a singleton object with no members.
 */
package com.landalix.app.util

object PayUtils{
}
