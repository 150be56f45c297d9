/*
 * Receives WeChat's payment result: the intent that starts this activity, or one delivered later
 * through onNewIntent, goes to IWXAPI.handleIntent, which calls onResp with the response. onResp
 * passes the response to SPSdkUtil and closes the activity; incoming requests are ignored.
 */
package com.belbera.malls.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sp.sdk.SPSdkUtil
import com.sp.sdk.SPSession
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat's pay result callback; hands the response to the car-park module.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, SPSession.getWxAppId())
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent returning the newest intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        SPSdkUtil.onResp(resp)
        finish()
    }
}
