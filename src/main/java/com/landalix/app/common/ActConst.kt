/*
 * Gathers the fully qualified class names of activities in the childrenProtection module as
 * compile-time string constants, so other code can refer to these screens by name without
 * importing their classes.
 */
package com.landalix.app.common

/**
 * Each value is plain text, so the compiler does not check it against the class it names; renaming
 * or moving an activity leaves its constant stale until it is edited by hand.
 */
object ActConst {
    /**
     * Every constant name matches the simple class name at the end of its value, as
     * CreateChildInformationActivity does here.
     */
    const val CreateChildInformationActivity = "com.landalix.app.module.childrenProtection.CreateChildInformationActivity"
    const val ChildListActivity = "com.landalix.app.module.childrenProtection.ChildListActivity"
    const val ChildInformationActivity = "com.landalix.app.module.childrenProtection.ChildInformationActivity"
    const val DeleteChildInfoActivity = "com.landalix.app.module.childrenProtection.DeleteChildInfoActivity"
    const val ParentsCenterInputPwdActivity = "com.landalix.app.module.childrenProtection.ParentsCenterInputPwdActivity"
    const val ParentsCenterActivity = "com.landalix.app.module.childrenProtection.ParentsCenterActivity"
    const val ResetParentsPwdActivity = "com.landalix.app.module.childrenProtection.ResetParentsPwdActivity"
    const val VerificationCompletedActivity = "com.landalix.app.module.childrenProtection.VerificationCompletedActivity"
    const val ParentsDisagreeActivity = "com.landalix.app.module.childrenProtection.ParentsDisagreeActivity"
    const val AgeVerificationActivity = "com.landalix.app.module.childrenProtection.AgeVerificationActivity"
    const val SendEmailActivity = "com.landalix.app.module.childrenProtection.SendEmailActivity"
    const val ParentsAgreeActivity = "com.landalix.app.module.childrenProtection.ParentsAgreeActivity"
    const val SetParentsPwdActivity = "com.landalix.app.module.childrenProtection.SetParentsPwdActivity"
    const val ProblemFeedbackActivity = "com.landalix.app.module.childrenProtection.ProblemFeedbackActivity"
    const val PrivacyProtectionTechniquesActivity = "com.landalix.app.module.childrenProtection.PrivacyProtectionTechniquesActivity"
    const val NetworkSecurityGuideActivity = "com.landalix.app.module.childrenProtection.NetworkSecurityGuideActivity"
    const val DialogueReviewActivity = "com.landalix.app.module.childrenProtection.DialogueReviewActivity"
}
