package com.rennonor.SchoolDiary.activity.v2

/**
 * Payment through the ATOM gateway; the same extras and the same stand-in as
 * RazorPaymentGatewayActivity: every payment answers not completed.
 */
class AtomPaymentGatewayActivity : RazorPaymentGatewayActivity() {
    override val gatewayName = "ATOM"
}
