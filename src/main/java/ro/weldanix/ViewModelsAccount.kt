/*
 * Registers constructors for the account-side view models in two maps keyed by each view model's
 * Class object. Both maps are built by extension functions on AppContainer, so every lambda reads
 * repositories, gateways and the application straight from the container. The first map holds
 * plain builders that ignore the SavedStateHandle they receive and build a new view model, with
 * new transformers, mappers and validators, on every call. The second map holds factory objects
 * for view models that need caller-supplied arguments, here a read-only flag, which are joined
 * with container dependencies at creation time. Nothing is built until a lambda or a create method
 * is invoked.
 */
package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.createaccount.transformers.EmailTextTransformer
import app.createaccount.transformers.FirstNameTextTransformer
import app.createaccount.transformers.LastNameTextTransformer
import app.createaccount.transformers.PasswordTextTransformer
import app.core.PhoneNumberValidator
import app.languagepicker.LanguageViewModel
import app.legal.LegalViewModel
import app.mapping.BalanceMapper
import app.mapping.PaymentMethodMapper2
import app.mapping.TipMapper2
import app.orderhistorydetails.OrderHistoryDetailsViewModel
import app.payments.PaymentsViewModel
import app.support.ui.SupportViewModel
import profile.NetworkStateViewModel
import profile.ProfileViewModel
import ro.weldanix.base.domain.mapper.DriverMapper
import ro.weldanix.base.domain.mapper.PastOrderDataMapper
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.base.transformers.UiAddressTransformer
import app.ordershistory.OrdersHistoryViewModel
import app.profilepicture.EditProfilePictureViewModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import drivers.DriversViewModel
import ro.weldanix.base.helpers.LanguagePreferenceHelper
import ui.editprofile.EditProfileViewModel
import app.ui.editpassword.EditPasswordViewModel
import ui.edit_email.EditEmailViewModel
import ui.editname.EditNameViewModel
import ui.edit_phone_number.EditPhoneNumberViewModel
import app.core.StringFormatter
import app.core.ResourceStringProvider
import app.createaccount.transformers.PhoneNumberTextTransformer

// The profile, payments, history, drivers, support and legal screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.accountViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
    EditNameViewModel::class.java to { _ ->
        EditNameViewModel(userRepository, FirstNameTextTransformer(), LastNameTextTransformer(), analyticsGateway)
    },
    EditEmailViewModel::class.java to { _ -> EditEmailViewModel(userRepository, EmailTextTransformer(), analyticsGateway) },
    EditPasswordViewModel::class.java to { _ -> EditPasswordViewModel(userRepository, analyticsGateway, PasswordTextTransformer()) },
    LegalViewModel::class.java to { _ -> LegalViewModel(urlProvider) },
    EditProfileViewModel::class.java to { _ ->
        EditProfileViewModel(userRepository, PhoneNumberValidator(PhoneNumberUtil.getInstance()))
    },
    EditProfilePictureViewModel::class.java to { _ -> EditProfilePictureViewModel(userRepository) },
    OrdersHistoryViewModel::class.java to { _ -> OrdersHistoryViewModel(orderRepository, pendingResultStore) },
    DriversViewModel::class.java to { _ -> DriversViewModel(driverRepository) },
    LanguageViewModel::class.java to { _ -> LanguageViewModel(sessionManager, LanguagePreferenceHelper(sessionManager)) },
    OrderHistoryDetailsViewModel::class.java to { _ ->
        OrderHistoryDetailsViewModel(
            driverRepository, pendingResultStore, UiAddressTransformer(), PastOrderDataMapper(OrderStatusMapper(), DriverMapper()),
        )
    },
    NetworkStateViewModel::class.java to { _ -> NetworkStateViewModel(networkStateInteractor) },
    EditPhoneNumberViewModel::class.java to { _ ->
        EditPhoneNumberViewModel(
            userRepository, StringFormatter(ResourceStringProvider(application)), PhoneNumberValidator(PhoneNumberUtil.getInstance()),
            pendingResultStore,
            PhoneNumberTextTransformer(PhoneNumberValidator(PhoneNumberUtil.getInstance()), StringFormatter(ResourceStringProvider(application))),
            analyticsGateway,
        )
    },
    SupportViewModel::class.java to { _ -> SupportViewModel(deviceInfoRepository) },
    ProfileViewModel::class.java to { _ ->
        ProfileViewModel(
            userRepository, addressRepository, LanguagePreferenceHelper(sessionManager),
            logoutUserUseCase,
            PhoneNumberValidator(PhoneNumberUtil.getInstance()), analyticsGateway,
        )
    },
)

/**
 * Values are typed Any because each factory implements a different interface, so a caller must
 * cast the entry to the matching type, here PaymentsViewModel.Factory, before calling create.
 * Because mapOf is used, a repeated Class key would keep only the last entry.
 */
internal fun AppContainer.accountAssistedFactories(): Map<Class<*>, Any> = mapOf(
    PaymentsViewModel::class.java to object : PaymentsViewModel.Factory {
        // Passes readOnly through unchanged as the first constructor argument, and everything else
        // comes from the container or is constructed inline. Two calls such as create(true) and
        // create(true) therefore still give two separate view models, each with its own
        // BalanceMapper, PaymentMethodMapper2, TipMapper2 and EmailTextTransformer.
        override fun create(readOnly: Boolean) = PaymentsViewModel(
            readOnly, paymentsRepository, userRepository, BalanceMapper(), PaymentMethodMapper2(), TipMapper2(),
            urlProvider, analyticsGateway, EmailTextTransformer(),
        )
    },
)
