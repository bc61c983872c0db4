/*
 * Polls the accepted order for the current order id and acts on its status. Statuses 1 and 2 do
 * nothing, 3 refreshes the ETA notification and handles driver messages, 4 shows the destination
 * notification, and any other value starts the completion path that ends polling. Driver messages
 * are first saved as conversations for the current user. Then they are either queued with a
 * notification while the app is inactive, or broadcast with the whole offer while it is active.
 * The static queue outlives the service instance, is read through the static drain and clear
 * methods, and is emptied when polling stops.
 */
package ro.weldanix.android.client.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import repositories.ConversationRepository;
import repositories.OrderRepository;
import repositories.UserRepository;

import ro.weldanix.android.client.R;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.ChatMessage;
import ro.weldanix.android.client.repository.models.Conversation;
import ro.weldanix.android.client.repository.models.User;
import ro.weldanix.android.client.repository.order.OrderMessage;
import ro.weldanix.android.client.repository.order.OrderOffer;
import ro.weldanix.android.client.usecase.main.MainActivity;

import utils.ActiveOrderCache;
import utils.DateUtils;
import utils.Logger;
import utils.NotificationHelper;

public final class ActiveOrderService extends ServiceBinding {

    /**
     * Static, so messages queued here can still be drained after this instance is gone; push adds
     * at the head.
     */
    private static final Deque<OrderMessage> pendingMessages = new ArrayDeque<>();

    private final ConversationRepository conversationRepository = ConversationRepository.Instance.get();
    /**
     * A second handle on the order repository, used only to start the completion step in
     * onOrderCompleted.
     */
    private final OrderRepository completionRepository = OrderRepository.Instance.get();
    private final UserRepository userRepository = UserRepository.Instance.get();
    /**
     * Only ever set to true in this class, so the payment notification is shown at most once per
     * service instance.
     */
    private final AtomicBoolean paymentFailureNotified = new AtomicBoolean(false);

    private void sendMessageToDriver(@NonNull OrderOffer orderOffer, @NonNull final OrderMessage orderMessage) throws Exception {
        // Queues only the message passed in, unless one with its id is already queued: each poll
        // builds the messages anew.
        boolean queued = false;
        // A message with a null id never matches, so it is pushed on every poll. For example, with
        // ids 7 and 9 queued, a new message with id 9 sets queued and is skipped.
        for (OrderMessage pending : pendingMessages) {
            queued |= orderMessage.id != null && orderMessage.id.equals(pending.id);
        }
        if (!queued) {
            pendingMessages.push(orderMessage);
        }

        // The notification opens the active-order screen with no extras.
        final Intent intent = createActiveOrderIntent(this, null);

        NotificationHelper.show(this, intent, orderMessage.messageBody);
    }

    private static void logMessagePersistError(final Throwable throwable) throws Exception {
        Logger.error("ActiveOrderService", "Failed to persist message from Driver! Error: " + throwable);
    }

    /**
     * Called only after the conversation saves finish, so receivers can read the stored
     * conversations; the whole offer travels under the "order_messages" key.
     */
    private void broadcastOrderMessages(final Bundle bundle, @NonNull OrderOffer acceptedOrderOffer) throws Exception {
        bundle.putParcelable("order_messages", acceptedOrderOffer);

        final Intent intent = createActiveOrderIntent(this, bundle);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private static void logBundlePersistError(final Throwable throwable) throws Exception {
        Logger.error("ActiveOrderService", "Failed to persist message from Driver! Error: " + throwable);
    }

    /**
     * Runs when the completion request finishes. It tells the UI the order ended, through a
     * broadcast if the app is active or a notification if not, and then tears down the order
     * state. stopPolling sets orderId to -1 last, so any poll callback still in flight returns
     * early.
     */
    private void onConversationDeleted(String driverInitials) throws Exception {
        Logger.error("ActiveOrderService", "Client-driver conversation deleted!");

        if (appState.isActive) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("order_completed", true);

            final Intent intent = createActiveOrderIntent(this, bundle);

            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        } else {
            final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // driverInitials comes from poll, which passes the driver's first name.
            final String notificationText = String.format(getString(R.string.driver_review_notification_message),
                                                          driverInitials);

            NotificationHelper.show(getApplicationContext(), intent, notificationText);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }

        // A null token makes the Handler drop every pending callback and message.
        handler.removeCallbacksAndMessages(null);
        ActiveOrderCache.clear();

        orderRepository.clearCurrentOrder();

        stopPolling();
    }

    private static void logConversationDeleteError(final Throwable throwable) throws Exception {
        Logger.error("ActiveOrderService", "Failed to delete client-driver conversation! Error: " + throwable);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service context, and
     * SINGLE_TOP reuses a MainActivity already on top. The same intent serves notifications and
     * local broadcasts, and receivers match on its action.
     */
    private static Intent createActiveOrderIntent(@NonNull Context context, @Nullable Bundle extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction("com.star.root.startaxiclientv3.active_order_action");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    // Empties the queue, most recently queued message first
    public static ArrayList<OrderMessage> drainPendingMessages() {
        // Checking iterator().hasNext() loops until the deque is empty. If A is queued and then B,
        // pop returns B first, giving [B, A].
        final ArrayList<OrderMessage> messages = new ArrayList<>();

        while (pendingMessages.iterator().hasNext()) {
            messages.add(pendingMessages.pop());
        }

        return messages;
    }

    public static void start(Context context, int activeOrderPollingInterval) {
        // The interval is handed to the shared startService helper along with this class.
        startService(context, activeOrderPollingInterval, ActiveOrderService.class);
    }

    private Completable loadUserConversations(@NonNull final OrderOffer acceptedOrderOffer) {
        // The user is fetched first, because each saved conversation needs the user's id and
        // names.
        return userRepository.get().i(user -> buildConversations(acceptedOrderOffer,
                                                                 user));
    }

    public static void clearPendingMessages() {
        pendingMessages.clear();
    }

    private void showDestinationNotification(@NonNull final OrderOffer acceptedOrderOffer) {
        // The payment notification applies only while the app is inactive; an active app just gets
        // a plain broadcast.
        if (!appState.isActive) {
            if (acceptedOrderOffer.securePaymentVerificationRequired && !this.paymentFailureNotified.get()) {
                this.paymentFailureNotified.set(true);
                String message = "Your CityRide credit payment failed. Please retry!";
                NotificationHelper.show(this,
                                        createActiveOrderIntent(this, null),
                                        message);
            }
        } else {
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(createActiveOrderIntent(this, null));
        }

        String destinationFormatted = getString(R.string.destination);
        // If the order, street name or street number is missing, the generic destination text is
        // used instead.
        if (acceptedOrderOffer != null && acceptedOrderOffer.order != null && acceptedOrderOffer.order.destinationStreetName != null && acceptedOrderOffer.order.destinationStreetNumber != null) {
            destinationFormatted = String.format(getString(R.string.string_string), acceptedOrderOffer.order.destinationStreetName, acceptedOrderOffer.order.destinationStreetNumber);
        }

        updateNotification(String.format(getString(R.string.heading_to_destination), destinationFormatted));
    }

    private void showEtaAndMessages(@NonNull final OrderOffer acceptedOrderOffer) {
        // The remaining time is read from the repository's stored offer, not from the parameter. A
        // positive value is formatted into the ETA text, while zero or below shows the
        // driver-is-close text.
        final int orderRemainingTime = (orderRepository.getAcceptedOrderOffer()).getRemainingTime();

        if (orderRemainingTime > 0) {
            updateNotification(getString(R.string.eta_formatted, orderRemainingTime));
        } else {
            updateNotification(getString(R.string.eta_driver_is_close));
        }

        // The list is copied, and a null list becomes an empty one, so the checks below never see
        // null.
        final ArrayList<OrderMessage> messages = acceptedOrderOffer.orderMessages != null ? new ArrayList<>(acceptedOrderOffer.orderMessages) : new ArrayList<>();

        if (!appState.isActive) {

            for (final OrderMessage message : messages) {

                // Each qualifying message starts its own save, and each save stores every message
                // of the offer. With two messages, the conversations are saved twice before each
                // message is queued.
                if (message != null && message.type != null && message.messageBody != null) {
                    this.disposables.add(
                            this.loadUserConversations(acceptedOrderOffer)
                                .s(a9.a_2.c())
                                .l(f8.a_2.a())
                                .q(
                                    () -> sendMessageToDriver(acceptedOrderOffer, message),
                                    ActiveOrderService::logMessagePersistError
                                )
                    );
                }
            }

        } else {
            final Bundle bundle = new Bundle();

            // With messages, the broadcast waits for the saves. Without any, it goes out at once
            // with an empty bundle.
            if (messages.size() > 0) {
                this.disposables.add(
                        this.loadUserConversations(acceptedOrderOffer)
                            .s(a9.a_2.c())
                            .l(f8.a_2.a())
                            .q(
                                () -> broadcastOrderMessages(bundle, acceptedOrderOffer),
                                ActiveOrderService::logBundlePersistError
                            )
                );

            } else {
                final Intent intent = createActiveOrderIntent(this, bundle);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }
        }
    }

    /**
     * The completion request feeds onConversationDeleted on success. On failure it only logs, and
     * polling is not stopped here.
     */
    private void onOrderCompleted(final String driverInitials) {
        Logger.error("ActiveOrderService", "Order completed");

        this.disposables.add(
                this.completionRepository.get()
                    .s(a9.a_2.c())
                    .l(f8.a_2.a())
                    .n(1L)
                    .q(
                            () -> onConversationDeleted(driverInitials),
                            ActiveOrderService::logConversationDeleteError
                    )
        );
    }

    /**
     * Builds one Conversation per driver message, with the message's converted send time used both
     * as the conversation time and the chat message time. All saves are combined into a single
     * result. A null message list means no save is attempted.
     */
    private CompletableSource buildConversations(@NonNull final OrderOffer acceptedOrderOffer, @NonNull final User user) throws Exception {
        if (acceptedOrderOffer.orderMessages == null) {
            return Completable.e();

        } else {
            final List<CompletableSource> conversationCompletables = new ArrayList<>();

            for (final OrderMessage message : acceptedOrderOffer.orderMessages) {
                final Conversation conversation = new Conversation(acceptedOrderOffer.order.id,
                                                                   acceptedOrderOffer.driver.driverId,
                                                                   acceptedOrderOffer.driver.driverId,
                                                                   acceptedOrderOffer.driver.firstname,
                                                                   acceptedOrderOffer.driver.lastname,
                                                                   user.userId,
                                                                   user.firstname,
                                                                   user.lastname,
                                                                   DateUtils.convert(message.sendDts),

                                                                   new ChatMessage(acceptedOrderOffer.driver,
                                                                                   message.messageBody,
                                                                                   DateUtils.convert(message.sendDts)));
                conversationCompletables.add(this.conversationRepository.save(conversation));
            }

            return Completable.f(conversationCompletables);
        }
    }

    @Override
    protected void poll() {
        // A negative order id means polling was stopped or no order is set.
        if (this.orderId.get() < 0) {
            return;
        }

        this.orderRepository.getDriverInfoForOrder(this.orderId.get(),
                                                   new RepositoryCallback<OrderOffer>() {
                                                       @Override
                                                       public void onReceived(@NonNull OrderOffer result) {
                                                           // Checked again because stopPolling may have run
                                                           // while the request was in flight.
                                                           if ((ActiveOrderService.this.orderId).get() < 0) {
                                                               return;
                                                           }

                                                           // The next poll is scheduled before the status is
                                                           // handled; the completion path later clears the
                                                           // handler and stops polling.
                                                           ActiveOrderService.this.scheduleNextPoll();

                                                           Logger.info("ActiveOrderService", "Order received with status [" + result.orderStatus + "]");

                                                           switch (result.orderStatus) {
                                                               case 1:
                                                               case 2:
                                                                   break;

                                                               case 3:
                                                                   showEtaAndMessages(result);
                                                                   break;

                                                               case 4:
                                                                   showDestinationNotification(result);
                                                                   break;

                                                               default:
                                                                   // Any status other than 1 to 4, for example 5, is
                                                                   // treated as the order having ended.
                                                                   onOrderCompleted(result.driver.firstname);
                                                           }
                                                       }

                                                       @Override
                                                       public void onFailed(String status, String msg) {
                                                           // A failed request only logs and keeps polling at
                                                           // the same interval.
                                                           Logger.error("ActiveOrderService", "Polling failed [" + msg + "]");
                                                           ActiveOrderService.this.scheduleNextPoll();
                                                       }
                                                   });
    }

    @Override
    protected void loadSettings() {
        // The polling interval comes from the client app settings.
        this.pollingInterval = this.settingsRepository.getClientAppSettings().activeOrderPollingInterval;
    }

    @Override
    protected void onStartPolling() {
    }

    /**
     * Resetting orderId makes in-flight callbacks return early. stopForeground(true) also removes
     * the ongoing notification, and the queue and app state are reset for the next order.
     */
    @Override
    protected void stopPolling() {
        super.stopPolling();

        this.orderId.set(-1);
        stopForeground(true);
        pendingMessages.clear();
        appState.setActive(false);
    }
}
