/*
 * A driver's offer for an order, combining the driver, the order, messages, distance, status and
 * an ETA in minutes, and turning that ETA into an absolute arrival timestamp at construction. That
 * timestamp, etaTS, is then compared with the device clock to give remaining seconds, whole
 * remaining minutes and a no-show flag. Parceling writes etaTS as computed, so a restored copy
 * keeps the original arrival time, but orderMessages is not written and comes back null.
 */
package ro.weldanix.android.client.repository.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ro.weldanix.android.client.repository.models.Driver;
import ro.weldanix.android.client.repository.models.Order;
import ro.weldanix.android.client.repository.networking.WeldaNixApiImpl;

import util.JsonUtils;

public final class OrderOffer
		implements Parcelable
{
	public final static Creator<OrderOffer> CREATOR = new Creator<OrderOffer>()
	{
		@Override
		public OrderOffer createFromParcel(final Parcel source)
		{
			return new OrderOffer(source);
		}

		@Override
		public OrderOffer[] newArray(final int size)
		{
			return new OrderOffer[size];
		}
	};
	public final Driver driver;
	public final Order order;
	public final List<OrderMessage> orderMessages;
	public final String driverResponseTime;
	public final Double distance;
	public final Integer orderStatus;
	public final long etaTS;
	public final boolean securePaymentVerificationRequired;
	private final Integer eta;

	public OrderOffer(final Driver driver, final Order order,
	                  final Integer eta, final List<OrderMessage> orderMessages,
	                  final String driverResponseTime, final Double distance,
	                  final Integer orderStatus, final Boolean securePaymentVerificationRequired)
	{
		this.driver = driver;
		this.order = order;
		// A null eta is stored as 0, so after this constructor eta is never null and the
		// arithmetic below cannot fail on unboxing.
		this.eta = eta == null ? 0 : eta;
		this.orderMessages = orderMessages;
		this.driverResponseTime = driverResponseTime;
		this.distance = distance;
		this.orderStatus = orderStatus;

		// Arrival time is the parsed driver response time plus the getTsDelta value, the ETA in
		// milliseconds and a fixed 20 seconds; for example, eta 5 adds 300000 + 20000 = 320000 ms.
		final long estimateEtaTS = JsonUtils.parseTimestamp(driverResponseTime) + WeldaNixApiImpl.getTsDelta() + this.eta * 60 * 1000 + 20 * 1000;

		this.etaTS = estimateEtaTS;

		this.securePaymentVerificationRequired = securePaymentVerificationRequired != null && securePaymentVerificationRequired;
	}

	public boolean displayEta1Min()
	{
		// True only when the ETA is above three minutes; an eta of exactly 3 gives false.
		return this.eta > 3;
	}

	public Integer getEta()
	{
		return eta;
	}

	public float getRealEtaSeconds()
	{
		return ((float) (etaTS - System.currentTimeMillis())) / 1000;
	}

	public int getRemainingTime()
	{
		final float realEtaMinutes = this.getRealEtaSeconds() / 60;
		// Zero or negative time gives 0; otherwise minutes are floored, so 150 seconds left gives
		// 2.5, then 2.
		return realEtaMinutes > 0 ? (int) Math.floor(realEtaMinutes) : 0;
	}

	public boolean isDriverNoShow()
	{
		// True once arrival time has passed by more than three seconds; an etaTS four seconds in
		// the past gives -4 and so true.
		return getRealEtaSeconds() < -3;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeParcelable(this.driver, flags);
		dest.writeParcelable(this.order, flags);
		if (this.eta == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.eta);
		}
		dest.writeString(this.driverResponseTime);
		if (this.distance == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeDouble(this.distance);
		}
		if (this.orderStatus == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.orderStatus);
		}
		dest.writeLong(this.etaTS);
		dest.writeByte((byte) (this.securePaymentVerificationRequired
				? 1
				: 0));
	}

	protected OrderOffer(final Parcel in)
	{
		this.driver = in.readParcelable(Driver.class.getClassLoader());
		this.order = in.readParcelable(Order.class.getClassLoader());
		this.orderMessages = null;
		if (in.readByte() == 0)
		{
			this.eta = null;
		}
		else
		{
			this.eta = in.readInt();
		}
		this.driverResponseTime = in.readString();
		if (in.readByte() == 0)
		{
			this.distance = null;
		}
		else
		{
			this.distance = in.readDouble();
		}
		if (in.readByte() == 0)
		{
			this.orderStatus = null;
		}
		else
		{
			this.orderStatus = in.readInt();
		}
		this.etaTS = in.readLong();
		this.securePaymentVerificationRequired = in.readByte() != 0;
	}
}
