/*
 * Registers the splash and sign-in view models as Class-keyed builders that ignore their
 * SavedStateHandle, plus factory objects for screens that need caller input. The splash builder
 * receives most of the container's repositories, together with fetch-remote-user and
 * fetch-FCM-token use cases made from userRepository. The Facebook option gets
 * LoginManager.getInstance() from the Facebook SDK, and phone handling uses the libphonenumber
 * PhoneNumberUtil singleton. Account creation builds its text transformers and validators on each
 * call and shares one validator and one formatter among them.
 */
package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.authentication.AuthenticationOptionsViewModel
import app.authentication.AuthenticationOptionsViewModel2
import app.core.PhoneNumberValidator
import app.core.ResourceStringProvider
import app.core.StringFormatter
import app.createaccount.CreateAccountViewModel
import app.createaccount.transformers.EmailTextTransformer
import app.createaccount.transformers.FirstNameTextTransformer
import app.createaccount.transformers.LastNameTextTransformer
import app.createaccount.transformers.PasswordTextTransformer
import app.createaccount.transformers.PhoneNumberTextTransformer
import app.createaccount.validation.EmailInputValidator
import app.login.screen.LoginViewModel
import app.splash.SplashViewModel
import com.facebook.login.LoginManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import ro.weldanix.base.domain.model.RegistrationExtras
import ro.weldanix.base.helpers.FacebookSignInHelper
import ro.weldanix.base.use_cases.FetchRemoteUserUseCase_Factory
import ro.weldanix.base.use_cases.FetchUserFcmTokenUseCase_Factory
import sms.verification.SmsCodeViewModel
import ui.countrycodepicker.CountryCodePickerViewModel

// The splash and sign-in screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.authViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
    SplashViewModel::class.java to { _ ->
        SplashViewModel(
            deviceInfoRepository, userRepository, addressRepository, locationRepository, logoutUserUseCase,
            FetchRemoteUserUseCase_Factory.newInstance(userRepository), FetchUserFcmTokenUseCase_Factory.newInstance(userRepository),
            placeOrderDataModelBuilder, analyticsGateway,
        )
    },
    AuthenticationOptionsViewModel2::class.java to { _ -> AuthenticationOptionsViewModel2(networkStateInteractor) },
    AuthenticationOptionsViewModel::class.java to { _ ->
        AuthenticationOptionsViewModel(urlProvider, FacebookSignInHelper(), userRepository, analyticsGateway, LoginManager.getInstance())
    },
    LoginViewModel::class.java to { _ ->
        LoginViewModel(userRepository, EmailTextTransformer(), PasswordTextTransformer(), analyticsGateway)
    },
    CountryCodePickerViewModel::class.java to { _ ->
        CountryCodePickerViewModel(ResourceStringProvider(application), pendingResultStore)
    },
)

/**
 * Entries are typed Any, so callers must cast to SmsCodeViewModel.Factory or
 * CreateAccountViewModel.Factory before calling create.
 */
internal fun AppContainer.authAssistedFactories(): Map<Class<*>, Any> = mapOf(
    SmsCodeViewModel::class.java to object : SmsCodeViewModel.Factory {
        // The country code, area code and number arrive as separate strings and are forwarded
        // unchanged, as is isActivation. An empty string is not rejected here.
        override fun create(countryCode: String, areaCode: String, phoneNumber: String, isActivation: Boolean) =
            SmsCodeViewModel(countryCode, areaCode, phoneNumber, isActivation, userRepository, phoneVerificationRepository, analyticsGateway)
    },
    CreateAccountViewModel::class.java to object : CreateAccountViewModel.Factory {
        override fun create(registrationExtras: RegistrationExtras): CreateAccountViewModel {
            // Built once per create call so that the view model and the PhoneNumberTextTransformer
            // receive these same two instances, rather than separate copies.
            val stringFormatter = StringFormatter(ResourceStringProvider(application))
            val phoneNumberValidator = PhoneNumberValidator(PhoneNumberUtil.getInstance())
            // Only registrationExtras comes from the caller. Every other argument is read from the
            // container or constructed here, with a new set of name, email and password
            // transformers and a new EmailInputValidator for each view model created.
            return CreateAccountViewModel(
                registrationExtras, userRepository, urlProvider, phoneNumberValidator, stringFormatter,
                pendingResultStore, FirstNameTextTransformer(), LastNameTextTransformer(), EmailTextTransformer(),
                PasswordTextTransformer(), PhoneNumberTextTransformer(phoneNumberValidator, stringFormatter),
                EmailInputValidator(), analyticsGateway,
            )
        }
    },
)
