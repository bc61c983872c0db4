/*
 * Immutable message record tied to an order, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in step: fields are written and read in the
 * same order, and each nullable number is preceded by a presence byte, 0 for null and 1 for a
 * value. Strings go through writeString, which encodes null on its own.
 */
package ro.weldanix.android.client.repository.order;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderMessage
		implements Parcelable
{
	public static final Creator<OrderMessage> CREATOR = new Creator<OrderMessage>()
	{
		@Override
		public OrderMessage createFromParcel(final Parcel in)
		{
			return new OrderMessage(in);
		}

		@Override
		public OrderMessage[] newArray(final int size)
		{
			return new OrderMessage[size];
		}
	};
	public final Long id;
	public final String sendDts;
	public final Integer type;
	public final Integer orderId;
	public final String name;
	public final String messageBody;

	public OrderMessage(final Long id,
	                    final String sendDts,
	                    final Integer type,
	                    final Integer orderId,
	                    final String name,
	                    final String messageBody)
	{
		this.id = id;
		this.sendDts = sendDts;
		this.type = type;
		this.orderId = orderId;
		this.name = name;
		this.messageBody = messageBody;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags)
	{
		// For example, an id of 42 is written as byte 1 then long 42, while a null id is only byte
		// 0, so the reader knows whether a long follows.
		if (this.id == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeLong(this.id);
		}
		dest.writeString(this.sendDts);
		if (this.type == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.type);
		}
		if (this.orderId == null)
		{
			dest.writeByte((byte) 0);
		}
		else
		{
			dest.writeByte((byte) 1);
			dest.writeInt(this.orderId);
		}
		dest.writeString(this.name);
		dest.writeString(this.messageBody);
	}

	/**
	 * Reads in exactly the order writeToParcel writes; adding or moving a field in one method
	 * without the other misaligns every later read.
	 */
	protected OrderMessage(final Parcel in)
	{
		if (in.readByte() == 0)
		{
			this.id = null;
		}
		else
		{
			this.id = in.readLong();
		}
		this.sendDts = in.readString();
		if (in.readByte() == 0)
		{
			this.type = null;
		}
		else
		{
			this.type = in.readInt();
		}
		if (in.readByte() == 0)
		{
			this.orderId = null;
		}
		else
		{
			this.orderId = in.readInt();
		}
		this.name = in.readString();
		this.messageBody = in.readString();
	}
}
