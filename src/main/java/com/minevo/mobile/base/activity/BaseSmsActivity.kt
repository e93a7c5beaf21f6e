/*
 * Sends SMS verification codes for the login screens, either through Firebase phone auth or by
 * asking the server through SmsViewModel, and picks the route by country. The country list read
 * from KeyValueStore in onCreate decides the route: listed countries use the server and all others
 * use Firebase. A server reply with code 30024 also switches later sends to Firebase. Both routes
 * report a sent code by notifying IAuthClient clients with "onSmsSuccess". The Firebase route
 * stores verificationId in onCodeSent, and verifySmsCode needs it to sign in and hand the ID token
 * and uid to the caller.
 */
package com.minevo.mobile.base.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.viewModel
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.ktx.auth
import com.google.firebase.auth.PhoneAuthProvider
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.feature.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.login.view.SmsCodeTimer
import com.minevo.mobile.feature.login.vm.SmsViewModel
import app.storage.KeyValueStore
import login.state.SmsState
import java.util.concurrent.TimeUnit

abstract class BaseSmsActivity<V, P: AbstractMvpPresenter<V>>: BaseMvpActivity<V, P>(), MavericksView, FilterOptionalBottomSheetDialogDelegate {

    private var firebaseSmsEnabledInternal: Boolean = false
    /**
     * True sends codes through Firebase; it is recomputed in onCreate and on picker confirm, and
     * set to true after server error 30024.
     */
    protected var firebaseSmsEnabled: Boolean
        get() = firebaseSmsEnabledInternal
        set(value) {
            firebaseSmsEnabledInternal = value
        }

    private var countDownTimer: SmsCodeTimer? = null
    /**
     * Set only by the Firebase onCodeSent callback; verifySmsCode does nothing while it is null.
     */
    protected var verificationId: String? = null
    private val firebaseAuth = FirebaseAuth.getInstance()
    protected val smsViewModel: SmsViewModel by viewModel()

    protected lateinit var filterOptionalUIModel: FilterOptionalUIModel
    protected var countryCode = "CN"

    /**
     * Appended to by each loadAllowedCountries call, which happens only in onCreate.
     */
    private val allowedCountryAbbrs = mutableListOf<String>()

    // Countries listed here send their code through the server; all others use Firebase.
    private fun loadAllowedCountries() {
        val json = KeyValueStore.getString("chuanLanSms")
        // A blank stored value leaves the list empty, so isCountryAllowed returns false and every
        // country goes through Firebase.
        if (json.isNotBlank()) {
            val list = JSON.parseArray(json, String::class.java)
            if (!list.isNullOrEmpty()) {
                allowedCountryAbbrs.addAll(list)
            }
        }
    }

    protected fun isCountryAllowed(nationalAbbreviation: String): Boolean {
        if (allowedCountryAbbrs.isEmpty()) {
            return false
        }
        return allowedCountryAbbrs.contains(nationalAbbreviation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        loadAllowedCountries()
        super.onCreate(savedInstanceState)
        firebaseSmsEnabled = !isCountryAllowed(countryCode)
        smsViewModel.areaCode = countryCode
        filterOptionalUIModel = FilterOptionalUIModel.init(null, countryCode, false)

        // uniqueOnly delivers each result once, so a re-subscription does not replay an old toast
        // or success notification.
        smsViewModel.onAsync(SmsState::sms, uniqueOnly(), onSuccess = {
            if (loadingDialog.isDialogShowing()) {
                loadingDialog.dismissDialog()
            }
            if (it.isSuccess) {
                CoreManager.notifyClients(IAuthClient::class.java, "onSmsSuccess")
            } else {
                // The current request is not retried; only the next sendSmsCode call takes the
                // Firebase route.
                if (it.code == 30024) {
                    firebaseSmsEnabled = true
                }
                if (!it.message.isNullOrBlank()) {
                    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(it.message)
                }
            }
        })
    }

    protected open fun showCountryPicker() {
        // The model is assigned in onCreate, so before that the picker quietly does not open.
        if (!this::filterOptionalUIModel.isInitialized) {
            return
        }
        val dialog = ChooseCountryBottomSheetDialog.newInstance(this, filterOptionalUIModel)
        dialog.delegate = this
        dialog.show()
    }

    protected fun startCountDown(enabledView: View, timerView: TextView) {
        enabledView.isEnabled = false
        // 60 × 1000 = 60000 ms, ticking every 1000 ms, so about 60 updates before the button is
        // enabled again.
        val s = (60 * 1000).toLong()
        countDownTimer = object : SmsCodeTimer(timerView, s, 1000){
            override fun onFinish() {
                super.onFinish()
                enabledView.isEnabled = true
            }
        }
        countDownTimer?.start()
    }

    /**
     * Cancelling does not run onFinish, so the button stays disabled.
     */
    protected fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes to the views of a destroyed activity.
        cancelCountDown()
    }

    override fun invalidate() {

    }

    private fun sendFirebaseSmsCode(phoneNumber: String) {
        val firebase = com.google.firebase.ktx.Firebase
        // The SMS Firebase sends uses the app's language.
        firebase.auth.useAppLanguage()
        val options = PhoneAuthOptions.newBuilder(firebase.auth)
            .setPhoneNumber(phoneNumber)       // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(this)                 // Activity (for callback binding)
            .setCallbacks(object: PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    LogUtil.e("BaseSmsActivity", "onVerificationFailed: ${e.message}")
                    // Failure ends the loading state and shows Firebase's message.
                    loadingDialog.dismissDialog()
                    toast(e.localizedMessage)
                }

                override fun onCodeAutoRetrievalTimeOut(message: String) {
                    LogUtil.w("BaseSmsActivity", "onCodeAutoRetrievalTimeOut: $message")
                }

                override fun onCodeSent(
                    verificationId: String,
                    forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {
                    // Kept for verifySmsCode, which pairs it with the code the user types.
                    this@BaseSmsActivity.verificationId = verificationId
                    CoreManager.notifyClients(IAuthClient::class.java, "onSmsSuccess")
                    loadingDialog.dismissDialog()
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun requestSmsCode(phoneNumber: String) {
        smsViewModel.phone = phoneNumber
        smsViewModel.getSmsCode()
    }

    protected fun sendSmsCode(phoneNumber: String) {
        if (firebaseSmsEnabled) {
            // Firebase gets the number with its plus sign and no dashes: "+86-13800" becomes
            // "+8613800".
            val formatPhoneNumber = phoneNumber.replace("-", "")
            sendFirebaseSmsCode(formatPhoneNumber)
        } else {
            // The server gets the number without the plus sign but with any dashes: "+86-13800"
            // becomes "86-13800".
            val formatPhoneNumber = phoneNumber.replace("+", "")
            requestSmsCode(formatPhoneNumber)
        }
    }

    protected fun verifySmsCode(smsCode: String, tokenListener: (token: String, uid: String) -> Unit) {
        // With no verificationId, for example when the code went through the server, the call
        // returns without doing anything.
        verificationId?.let {
            val credential = PhoneAuthProvider.getCredential(it, smsCode)
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this) { task ->
                    loadingDialog.dismissDialog()
                    if (task.isSuccessful && task.result != null) {
                        val authResult = task.result
                        val firebaseUser = authResult?.user
                        // Passing false returns the cached ID token unless it has expired.
                        val idTokenTask = firebaseUser?.getIdToken(false)
                        val uid = firebaseUser?.uid
                        idTokenTask?.addOnCompleteListener(this) tokenDone@{ tokenTask ->
                            val idTokenResult = if (tokenTask.isSuccessful) tokenTask.result else null
                            val idToken: String? = idTokenResult?.token
                            // The listener runs only when both the token and the uid are present;
                            // otherwise the callback ends silently.
                            tokenListener.invoke(idToken ?: return@tokenDone, uid ?: return@tokenDone)
                        }
                    } else {
                        // A failed sign-in, such as a wrong code, shows Firebase's message.
                        toast(task.exception?.localizedMessage)
                    }
                }
        }
    }

    companion object {}

    /**
     * Keeps the chosen model so the picker reopens with it. When the model has no country
     * abbreviation, the previous route and area code stay.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        filterOptionalUIModel = uiModel
        uiModel.countryAbbr?.let {
            firebaseSmsEnabled = !isCountryAllowed(it)
            if (!firebaseSmsEnabled) {
                // Only the server route needs areaCode; the Firebase route leaves it unchanged.
                smsViewModel.areaCode = uiModel.countryRegionInfo?.countryShort
            }
        }
    }

}
