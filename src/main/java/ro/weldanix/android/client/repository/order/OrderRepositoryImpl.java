/*
 * Keeps the state of one in-flight order in memory and coordinates it between a local Room DAO,
 * reached through background tasks, and a Retrofit API whose asynchronous callbacks update that
 * state. placeOrder sets currentOrder at once with id 0 and swaps in the server id on success;
 * hasDriverForOrder refills orderOffers; acceptDriver chooses currentOrderOffer and stores the
 * order locally; getDriverInfoForOrder then refreshes that offer. clearCurrentOrder resets order,
 * offer and offer list together and runs after cancellation, failures and most init outcomes. Most
 * methods that need an order return silently when currentOrder is null, and update and both getAll
 * overloads throw instead of acting.
 */
package ro.weldanix.android.client.repository.order;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.RepositoryRetrofitCallback;
import ro.weldanix.android.client.repository.asynctask.order.AddAsyncTask;
import ro.weldanix.android.client.repository.asynctask.order.DeleteAllAsyncTask;
import ro.weldanix.android.client.repository.asynctask.order.DeleteAsyncTask;
import ro.weldanix.android.client.repository.asynctask.order.GetAsyncTask;
import ro.weldanix.android.client.repository.localdb.WeldaNixDatabase;
import ro.weldanix.android.client.repository.localdb.daos.OrdersDao;
import ro.weldanix.android.client.repository.mapper.DriverMapper;
import ro.weldanix.android.client.repository.mapper.OrderFeedbackMapper;
import ro.weldanix.android.client.repository.mapper.OrderMapper;
import ro.weldanix.android.client.repository.models.Campaign;
import ro.weldanix.android.client.repository.models.CampaignMapper;
import ro.weldanix.android.client.repository.models.InitResult;
import ro.weldanix.android.client.repository.models.Order;
import ro.weldanix.android.client.repository.models.OrderFeedbackBundle;
import ro.weldanix.android.client.repository.networking.ApiNew;
import ro.weldanix.android.client.repository.networking.ResponseUtils;
import ro.weldanix.android.client.repository.networking.WeldaNixApiImpl;
import ro.weldanix.android.client.repository.networking.request.AcceptDriverRequest;
import ro.weldanix.android.client.repository.networking.request.CancelOrderRequest;
import ro.weldanix.android.client.repository.networking.request.DeleteOrderFromHistoryRequest;
import ro.weldanix.android.client.repository.networking.request.DriverInfoForOrderRequest;
import ro.weldanix.android.client.repository.networking.request.HasDriverForOrderRequest;
import ro.weldanix.android.client.repository.networking.request.InitRequest;
import ro.weldanix.android.client.repository.networking.request.PlaceOrderRequest;
import ro.weldanix.android.client.repository.networking.request.Reject3DSecureConfirmationRequest;
import ro.weldanix.android.client.repository.networking.request.SendAbuseReportRequest;
import ro.weldanix.android.client.repository.networking.request.SendDriverMessageRequest;
import ro.weldanix.android.client.repository.networking.response.AcceptDriverResponse;
import ro.weldanix.android.client.repository.networking.response.BaseResponse;
import ro.weldanix.android.client.repository.networking.response.DriverInfoForOrderResponse;
import ro.weldanix.android.client.repository.networking.response.GetOrdersHistoryResponse;
import ro.weldanix.android.client.repository.networking.response.HasDriverForOrderResponse;
import ro.weldanix.android.client.repository.networking.response.InitResponse;
import ro.weldanix.android.client.repository.networking.response.PlaceOrderResponse;
import ro.weldanix.android.client.repository.networking.response.SendAbuseReportResponse;
import ro.weldanix.android.client.repository.networking.response.SendDriverMessageResponse;

import util.DeviceInfo;
import util.DurationUtils;

/**
 * The Orders Repository manages 2 collections: Rooms Collection and Retrofit Collection
 *
 * The Rooms Collection takes care of getting, adding, deleting and updating the Orders in local DB, while
 * the Retrofit Collection applies changes remotely
 */

public final class OrderRepositoryImpl implements OrderRepository {
    // instance of the Singleton
    private static OrderRepository instance;

    // keep a reference of the last order placed
    private Order lastOrder;

    // keep a reference of the current order
    private Order currentOrder = null;

    // active order offer
    private OrderOffer currentOrderOffer = null;

    // all the order offers received
    private List<OrderOffer> orderOffers;

    // the status of the order as provided from the API
    private int orderStatus = 0;

    // Rooms Collection
    private OrdersDao ordersDao;

    // Retrofit Collection
    private ApiNew apiNew;

    /**
     * Private constructor
     *
     * Initiates the Rooms Collection and the Retrofit Collection
     */
    private OrderRepositoryImpl() {
        // Both collaborators come from static accessors and are assigned only here, so they stay
        // fixed for the lifetime of the singleton.
        this.ordersDao = WeldaNixDatabase.get().ordersDao();
        this.apiNew = WeldaNixApiImpl.getApiNew();
        // The list is created once and afterwards only cleared and refilled, so a list handed out
        // by getOrderOffers is the same object later responses change.
        this.orderOffers = new ArrayList<>();
    }

    /**
     * Public functions
     */
    public static OrderRepository getInstance() {
        // Created lazily on the first call and then reused, so every caller shares the same
        // in-memory order, offer and status.
        if(instance == null)
            instance = new OrderRepositoryImpl();

        return instance;
    }


    /**
     * Rooms Collection methods
     */
    @Override
    public void add(Order order) {
        // The domain order is mapped to its Room form before the task starts; the insert is left
        // to the task and add gives the caller no completion signal.
        new AddAsyncTask(
                ordersDao,
                OrderMapper.makeRoomOrderFromOrder(order)
        ).execute();
    }

    @Override
    public void update(Order order) {
        // Calling update always ends in this exception, so callers must not use it on this
        // repository.
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void delete(Integer id) {
        // Removes the row with this id through a background task; like add, no result reaches the
        // caller.
        new DeleteAsyncTask(ordersDao, id).execute();
    }

    @Override
    public void deleteAll() {
        // The task is created and executed in the background.
        new DeleteAllAsyncTask(ordersDao).execute();
    }

    @Override
    public void get(Integer id, RepositoryCallback<Order> callback) {
        // The lookup result is delivered to callback by the task rather than returned, so callers
        // must wait for it.
        new GetAsyncTask(ordersDao, id, callback).execute();
    }

    @Override
    public void getAll(RepositoryCallback<List<Order>> callback) {
        // Same as update: this overload always throws.
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void getAll(Integer filter, RepositoryCallback<List<Order>> callback) {
        // Same as update: the filtered overload always throws too.
        throw new RuntimeException("Stub! this method has no effect on this repository!");
    }

    @Override
    public void clearCurrentOrder() {
        // Resets the three pieces of the in-flight order together; lastOrder and orderStatus are
        // kept, so replaceLastOrder can still resubmit the previous order.
        this.currentOrder = null;
        this.currentOrderOffer = null;
        this.orderOffers.clear();
    }


    /**
     * Retrofit Collection methods
     */
    @Override
    public void cancelOrder(RepositoryCallback<Boolean> callback) {
        // trying to cancel an invalid order will actually return without trying to cancel it
        if(currentOrder == null)
            return;

        // Delegates to the private overload with the current id, read now, and wraps the caller's
        // callback so local state is cleared on both the success and failure paths.
        cancelOrder(currentOrder.id, new RepositoryCallback<Boolean>() {
            @Override
            public void onReceived(Boolean res) {
                // State is cleared before the caller is told, so code running in the caller's
                // callback already sees no active order.
                clearCurrentOrder();

                // The caller's callback may be null, in which case only the local state is
                // cleared.
                if (callback != null)
                    callback.onReceived(res);
            }

            @Override
            public void onFailed(String code, String message) {
                clearCurrentOrder();

                // Same null rule as on success; the failure's code and message are forwarded
                // unchanged.
                if (callback != null)
                    callback.onFailed(code, message);
            }
        });
    }

    @Override
    public void checkForActiveOrder(RepositoryCallback<InitResult> callback) {
        // The init request carries the device's language, id and platform, and the reply is turned
        // into exactly one InitResult case.
        apiNew.init(new InitRequest(DeviceInfo.getLanguage(), DeviceInfo.getDeviceId(), DeviceInfo.getPlatform()))
                .enqueue(new RepositoryRetrofitCallback<InitResponse>(callback) {
                    @Override public void onFailure(@NonNull Call<InitResponse> call, @NonNull Throwable t) {
                        super.onFailure(call, t);

                        // Transport failure is reported with empty code and message, then any
                        // in-memory order is dropped.
                        callback.onFailed("", "");
                        clearCurrentOrder();
                    }

                    @Override
                    public void onResponse(@NonNull Call<InitResponse> call, @NonNull Response<InitResponse> response) {
                        super.onResponse(call, response);

                        // Only a success status with a body leads to a result; otherwise this
                        // override calls no callback method itself.
                        if(ResponseUtils.isStatusSuccess(response) && response.body() != null) {
                            InitResponse.Data data = response.body().data;

                            // Order of precedence: an active order wins over an active campaign,
                            // which wins over a feedback payload.
                            if(data.hasActiveOrder()) {
                                // check for active order
                                currentOrder = OrderMapper.makeOrderFromRetrofitOrder(data.order);
                                // A status of 0 is treated as 1, so 0 becomes 1, 3 stays 3 and -2
                                // stays -2; the next check therefore fails only for negative
                                // statuses.
                                orderStatus = data.orderStatus == 0 ? 1 : data.orderStatus;

                                // Only a negative status reaches the else branch, which cancels
                                // the order on the server and reports None.
                                if(orderStatus > 0) {
                                    // The accepted offer is rebuilt from driverInfo with the
                                    // stored orderStatus and no messages; without driverInfo there
                                    // is no offer, though the order itself is still restored.
                                    currentOrderOffer = data.driverInfo != null
                                            ? new OrderOffer(
                                            DriverMapper.makeDriverFromRetrofitDriver(data.driverInfo.driver),
                                            currentOrder,
                                            data.driverInfo.eta,
                                            null,
                                            data.driverInfo.driverResponseTime,
                                            data.driverInfo.distance,
                                            orderStatus,
                                            false
                                    )
                                            : null;

                                    // Returns early so the clearCurrentOrder at the end of this
                                    // block does not wipe the restored order.
                                    callback.onReceived(new InitResult.ActiveOrder(currentOrder.id));
                                    return;
                                } else
                                    cancelOrder(new RepositoryCallback<Boolean>() {
                                        @Override
                                        public void onReceived(Boolean res) {
                                            // Both outcomes of the cancel map to None, so a failed
                                            // cancel is not reported as an error here.
                                            callback.onReceived(new InitResult.None());
                                        }

                                        @Override
                                        public void onFailed(String code, String message) {
                                            callback.onReceived(new InitResult.None());
                                        }
                                    });
                            } else if(data.hasActiveCampaign()) {
                                    // Only the first campaign in the list is used; an empty list
                                    // passes null to the mapper.
                                    InitResponse.CampaignResponse campaignRes = (!data.userActionCampaign.isEmpty()) ? data.userActionCampaign.get(0) : null;

                                    Campaign campaign = CampaignMapper.INSTANCE.mapToDomainModel(campaignRes);
                                    callback.onReceived(new InitResult.ActiveCampaign(campaign));
                            } else if(data.hasOrderFeedbackPayload()) {
                                OrderFeedbackBundle bundle = OrderFeedbackMapper.INSTANCE.mapToDomainModel(data.orderFeedbackResponse);

                                // Status 5 asks for a driver review and -4 means the driver
                                // cancelled; any other status yields None.
                                if(bundle.getOrderStatus() == 5) {
                                    callback.onReceived(new InitResult.RequestDriverReviewForOrder(bundle));
                                } else if(bundle.getOrderStatus() == -4) {
                                    callback.onReceived(new InitResult.OrderCanceledByDriver(bundle));
                                } else {
                                    callback.onReceived(new InitResult.None());
                                }
                            } else
                                callback.onReceived(new InitResult.None());

                            // Runs for every branch except a kept active order; in the cancel
                            // branch the order id was already read synchronously, so clearing here
                            // does not change the pending cancel request.
                            clearCurrentOrder();
                        }
                    }
                });
    }

    @Override
    public Single<InitResponse> getCurrentPayment() {
        // Reactive form of the same init request; it returns the raw response and leaves this
        // repository's fields untouched.
        return apiNew.rxInit(new InitRequest(DeviceInfo.getLanguage(), DeviceInfo.getDeviceId(), DeviceInfo.getPlatform()));
    }

    @Override
    public synchronized void placeOrder(Order order, RepositoryCallback<String> callback) {
        // synchronized together with this check makes a second call return without a request while
        // an order is pending, even before the server has answered; no callback is invoked in that
        // case.
        if (this.currentOrder != null)
            return;

        // A placeholder with id 0 claims the slot immediately; the server id replaces it only on a
        // successful reply.
        this.currentOrder = new Order(
                0,
                order.streetName,
                order.latitude,
                order.longitude,
                order.streetNo,
                order.town,
                order.blockNo,
                order.blockStair,
                order.cityId,
                order.country,
                order.neighbourhood,
                order.isByDispecer,
                order.status,
                null,
                order.details,
                order.orderDate,
                order.paymentMethod,
                order.pickupExternalId,
                order.destinationLatitude,
                order.destinationLongitude,
                order.destinationStreetName,
                order.destinationStreetNumber,
                order.destinationTown,
                order.destinationExternId,
                null,
                null
        );
        // Offers left from an earlier order must not mix with the new one.
        this.orderOffers.clear();

        // Keeps the caller's original object, including its options, so replaceLastOrder resubmits
        // the same data.
        this.lastOrder = order;

        // The request also sends order.options, while status and orderDate are not sent and stay
        // only in the local copy.
        apiNew.placeOrder(new PlaceOrderRequest(
                order.streetName,
                order.latitude,
                order.longitude,
                order.streetNo,
                order.town,
                order.blockNo,
                order.blockStair,
                order.cityId,
                order.country,
                order.neighbourhood,
                order.isByDispecer,
                order.options,
                order.details,
                order.paymentMethod,
                order.pickupExternalId,
                order.destinationLatitude,
                order.destinationLongitude,
                order.destinationStreetName,
                order.destinationStreetNumber,
                order.destinationTown,
                order.destinationExternId
        )).enqueue(new RepositoryRetrofitCallback<PlaceOrderResponse>(callback) {
            @Override
            public void onFailure(@NonNull Call<PlaceOrderResponse> call, @NonNull Throwable t) {
                super.onFailure(call, t);

                // A transport failure frees the slot so a later placeOrder can proceed.
                clearCurrentOrder();
            }

            @Override
            public void onResponse(@NonNull Call<PlaceOrderResponse> call, @NonNull Response<PlaceOrderResponse> response) {
                super.onResponse(call, response);

                // On success the placeholder is replaced by a copy carrying the server's orderId;
                // any other response clears the order.
                if(ResponseUtils.isStatusSuccess(response) && response.body() != null) {
                    // Set the order ID we get from response
                    currentOrder = new Order(
                            response.body().data.orderId,
                            order.streetName,
                            order.latitude,
                            order.longitude,
                            order.streetNo,
                            order.town,
                            order.blockNo,
                            order.blockStair,
                            order.cityId,
                            order.country,
                            order.neighbourhood,
                            order.isByDispecer,
                            order.status,
                            null,
                            order.details,
                            order.orderDate,
                            order.paymentMethod,
                            order.pickupExternalId,
                            order.destinationLatitude,
                            order.destinationLongitude,
                            order.destinationStreetName,
                            order.destinationStreetNumber,
                            order.destinationTown,
                            order.destinationExternId,
                            null,
                            null
                    );

                    // The first human-readable message from the server is passed to the caller as
                    // the result string.
                    callback.onReceived(response.body().humanMessage.get(0));
                } else
                    clearCurrentOrder();
            }
        });
    }

    @Override
    public void replaceLastOrder(RepositoryCallback<String> callback) {
        // Does nothing without a previous order, and through placeOrder also does nothing while
        // another order is still pending.
        if (this.lastOrder != null)
            placeOrder(lastOrder, callback);
    }

    @Override
    public void hasDriverForOrder(Integer waitingPeriod, RepositoryCallback<List<OrderOffer>> callback) {
        // Without a current order there is nothing to poll and the callback is never called.
        if(currentOrder == null)
            return;

        apiNew.hasDriverForOrder(new HasDriverForOrderRequest(
                currentOrder.id
        )).enqueue(new RepositoryRetrofitCallback<HasDriverForOrderResponse>(callback) {
            @Override
            public void onResponse(@NonNull Call<HasDriverForOrderResponse> call, @NonNull Response<HasDriverForOrderResponse> response) {
                super.onResponse(call, response);

                if(ResponseUtils.isStatusSuccess(response) && response.body() != null) {
                    // The list is cleared only after a successful reply, so a failed poll leaves
                    // the previous offers in place.
                    orderOffers.clear();

                    for(HasDriverForOrderResponse.Data item : response.body().data) {
                        // only accept offers where the response_time is greater than the waiting_period requested
                        if(DurationUtils.difference(item.driverResponseTime, waitingPeriod) > 0L) {
                            // Each offer here carries status 0, no messages and the same current
                            // order object.
                            OrderOffer orderOffer = new OrderOffer(
                                    DriverMapper.makeDriverFromRetrofitDriver(item.driver),
                                    currentOrder,
                                    item.eta,
                                    null,
                                    item.driverResponseTime,
                                    item.distance,
                                    0,
                                    false
                            );

                            orderOffers.add(orderOffer);
                        }
                    }

                    // The callback gets the shared list itself, which the next successful poll
                    // clears and refills.
                    callback.onReceived(orderOffers);
                }
            }
        });
    }

    @Override
    public void acceptDriver(Integer driverId, RepositoryCallback<Boolean> callback) {
        // Returns without calling back when no order is active.
        if (this.currentOrder == null)
            return;

        // The request ties driverId to the current order id on the server.
        apiNew.acceptDriver(
                new AcceptDriverRequest(this.currentOrder.id, driverId)
        ).enqueue(new RepositoryRetrofitCallback<AcceptDriverResponse>(callback) {
            @Override
            public void onFailure(@NonNull Call<AcceptDriverResponse> call, @NonNull Throwable t) {
                super.onFailure(call, t);

                // Transport failures are reported with empty code and message.
                if(callback != null)
                    callback.onFailed("", "");
            }

            @Override
            public void onResponse(@NonNull Call<AcceptDriverResponse> call, @NonNull Response<AcceptDriverResponse> response) {
                super.onResponse(call, response);

                // currentOrder is checked again because it may have been cleared, e.g. by a
                // cancel, while this request was in flight.
                if(ResponseUtils.isStatusSuccess(response) && currentOrder != null) {
                    AcceptDriverResponse.Data data = response.body().data;

                    // The offer takes its status from orderStatus, which was last set by the init
                    // check.
                    currentOrderOffer = new OrderOffer(
                            DriverMapper.makeDriverFromRetrofitDriver(data.driverInfo.driver),
                            currentOrder,
                            data.driverInfo.eta,
                            null,
                            data.driverInfo.driverResponseTime,
                            data.driverInfo.distance,
                            orderStatus,
                            false
                    );

                    // Once one offer is accepted the others are dropped.
                    orderOffers.clear();
                    // Only accepted orders are written to the local database, and only through
                    // this background add.
                    add(currentOrder);

                    // The callback is told of success after the offer is built, so
                    // getAcceptedOrderOffer already returns the accepted offer.
                    callback.onReceived(true);
                }
            }
        });
    }

    @Override
    public void getDriverInfoForOrder(int orderId, RepositoryCallback<OrderOffer> callback) {
        // The order id comes from the argument, but the reply is used only when an accepted offer
        // already exists, e.g. after acceptDriver or a restored active order.
        apiNew.getDriverInfoForOrder(new DriverInfoForOrderRequest(orderId))
            .enqueue(new RepositoryRetrofitCallback<DriverInfoForOrderResponse>(callback) {
                @Override
                public void onResponse(@NonNull Call<DriverInfoForOrderResponse> call, @NonNull Response<DriverInfoForOrderResponse> response) {
                    super.onResponse(call, response);

                    if(ResponseUtils.isStatusSuccess(response) && response.body() != null && currentOrderOffer != null) {
                        DriverInfoForOrderResponse.Data data = response.body().data;

                        // Driver, order, messages, ETA, distance, status and the secure payment
                        // flag come from the reply; driverResponseTime is carried over from the
                        // previous offer.
                        currentOrderOffer = new OrderOffer(
                                DriverMapper.makeDriverFromRetrofitDriver(data.driver),
                                OrderMapper.makeOrderFromRetrofitOrder(data.order),
                                data.eta,
                                OrderMapper.makeOrderMessagesFromRetrofitOrderMessages(data.messages),
                                currentOrderOffer.driverResponseTime,
                                data.distance,
                                data.orderStatus,
                                data.securePaymentVerificationRequired
                        );

                        // The callback receives the new object, which getAcceptedOrderOffer also
                        // returns from now on.
                        callback.onReceived(currentOrderOffer);
                    }
                }
            });
    }


    @Override
    public void sendDriverMessage(String message, RepositoryCallback<Boolean> callback) {
        // Returns without calling back when no order is active.
        if (this.currentOrder == null)
            return;

        // The message is sent for the current order's id.
        apiNew.sendMessageToDriver(new SendDriverMessageRequest(message, currentOrder.id))
                .enqueue(new RepositoryRetrofitCallback<SendDriverMessageResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<SendDriverMessageResponse> call, @NonNull Response<SendDriverMessageResponse> response) {
                        super.onResponse(call, response);

                        // Only a success status produces a true result; other responses call no
                        // callback method here.
                        if(ResponseUtils.isStatusSuccess(response))
                            callback.onReceived(true);
                    }
                });
    }

    @Override
    public void submitAbuse(String message, Integer type, Integer driverId, Integer orderId, RepositoryCallback<Boolean> callback) {
        // The order id is passed in explicitly, so reporting abuse does not need an active order.
        apiNew.sendAbuseReport(new SendAbuseReportRequest(message, type, driverId, orderId))
                .enqueue(new RepositoryRetrofitCallback<SendAbuseReportResponse>(callback) {
                    @Override
                    public void onResponse(@NonNull Call<SendAbuseReportResponse> call, @NonNull Response<SendAbuseReportResponse> response) {
                        super.onResponse(call, response);

                        // Only a success status produces a true result.
                        if(ResponseUtils.isStatusSuccess(response))
                            callback.onReceived(true);
                    }
                });
    }

    /**
     * @return The current order in memory if placed
     */
    @Override
    public Order getActiveOrder() {
        // While placeOrder awaits the server this is the placeholder with id 0.
        return currentOrder;
    }


    /**
     * @return The order offer who's been accepted
     */
    @Override
    public OrderOffer getAcceptedOrderOffer() {
        // Null until acceptDriver or the init check sets an offer, and again after
        // clearCurrentOrder.
        return currentOrderOffer;
    }

    /**
     * @return All the orders offer received from the drivers
     */
    @Override
    public List<OrderOffer> getOrderOffers() { return orderOffers; }

    @Override
    public d8.b_2 reject3DSecureConfirmation(int orderId) {
        // Passes the request straight to the API and returns its result unchanged.
        return apiNew.reject3DSecureConfirmation(new Reject3DSecureConfirmationRequest(orderId));
    }

    @Override
    public Single<DriverInfoForOrderResponse> getOrder(int orderId) {
        // Reactive fetch from the same API used by getDriverInfoForOrder, but currentOrderOffer is
        // not touched.
        return apiNew.rxGetDriverInfoForOrder(new DriverInfoForOrderRequest(orderId));
    }

    /**
     * Private methods
     */
    private void cancelOrder(int orderId, RepositoryCallback<Boolean> callback) {
        // Takes an explicit id so callers read it before any state is cleared.
        apiNew.cancelOrder(new CancelOrderRequest(orderId))
                .enqueue(new RepositoryRetrofitCallback<BaseResponse<Void>>(callback) {
                    @Override public void onFailure(@NonNull Call<BaseResponse<Void>> call, @NonNull Throwable t) {
                        super.onFailure(call, t);

                        // Failures report empty code and message, and only when a callback was
                        // given.
                        if (callback != null)
                            callback.onFailed("", "");
                    }

                    @Override public void onResponse(@NonNull Call<BaseResponse<Void>> call, @NonNull Response<BaseResponse<Void>> response) {
                        super.onResponse(call, response);

                        // Only a success status produces a true result.
                        if(ResponseUtils.isStatusSuccess(response))
                            callback.onReceived(true);
                    }
                });
    }

    @Override
    public int getOrderStatus() {
        // Holds the last status set by the init check, with 0 mapped to 1; it stays 0 until an
        // active order has been restored.
        return orderStatus;
    }

    @Override
    public d8.b_2 deleteOrderFromHistory(int orderId) {
        // Passes the request straight to the API and returns its result unchanged.
        return apiNew.deleteOrderFromHistory(new DeleteOrderFromHistoryRequest(orderId));
    }

    @Override
    public Single<GetOrdersHistoryResponse> getOrdersHistory(Integer page) {
        // The page value is forwarded as given, and the history reply is returned without changing
        // any repository state.
        return apiNew.rxGetOrdersHistory(page);
    }
}
