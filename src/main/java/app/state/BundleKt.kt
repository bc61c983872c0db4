/*
 * Kotlin extensions over Android's Bundle that take non-null keys and values. Most of them forward
 * to the Bundle method of the same name, because a member function beats an extension with a
 * matching signature. The inner calls therefore reach Bundle itself and do not recurse into these
 * functions. The list variants turn a List into the ArrayList that Bundle's setters require,
 * asBundle returns its receiver, and putNullString stores an explicit null.
 */
package app.state

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/**
 * Operatii pe [Bundle] cu tipuri explicite.
 */
fun Bundle.putString(key: String, value: String): Unit = putString(key, value)

fun Bundle.putSize(key: String, value: Size): Unit = putSize(key, value)

fun Bundle.putSizeF(key: String, value: SizeF): Unit = putSizeF(key, value)

/**
 * The member accepts SparseArray of any Parcelable subtype, so the out-projected argument passes
 * through unchanged.
 */
fun Bundle.putSparseParcelableArray(key: String, value: SparseArray<out Parcelable>) {
    putSparseParcelableArray(key, value)
}

fun Bundle.putStringArray(key: String, value: Array<String>): Unit = putStringArray(key, value)

fun Bundle.remove(key: String): Unit = remove(key)

/**
 * Returns the same instance; nothing is copied.
 */
fun Bundle.asBundle(): Bundle = this

fun Bundle.putAll(from: Bundle): Unit = putAll(from)

fun Bundle.putBinder(key: String, value: IBinder): Unit = putBinder(key, value)

fun Bundle.putParcelable(key: String, value: Parcelable): Unit = putParcelable(key, value)

/**
 * The array itself must be non-null, but its elements may be null.
 */
fun Bundle.putParcelableArray(key: String, value: Array<out Parcelable?>) : Unit = this.putParcelableArray(key, value)

fun Bundle.putBoolean(key: String, value: Boolean): Unit = putBoolean(key, value)

fun Bundle.putBooleanArray(key: String, value: BooleanArray): Unit = putBooleanArray(key, value)

fun Bundle.putChar(key: String, value: Char): Unit = putChar(key, value)

fun Bundle.putCharArray(key: String, value: CharArray): Unit = putCharArray(key, value)

fun Bundle.putCharSequence(key: String, value: CharSequence) : Unit = putCharSequence(key, value)

fun Bundle.putCharSequenceArray(key: String, value: Array<out CharSequence?>) = putCharSequenceArray(key, value)

fun Bundle.putDouble(key: String, value: Double) : Unit = putDouble(key, value)

fun Bundle.putDoubleArray(key: String, value: DoubleArray): Unit = putDoubleArray(key, value)

fun Bundle.putFloat(key: String, value: Float): Unit = putFloat(key, value)

fun Bundle.putFloatArray(key: String, value: FloatArray): Unit = putFloatArray(key, value)

fun Bundle.putInt(key: String, value: Int) : Unit = putInt(key, value)

fun Bundle.putIntArray(key: String, value: IntArray): Unit = putIntArray(key, value)

fun Bundle.putSerializable(key: String, value: Serializable): Unit = putSerializable(key, value)

fun Bundle.putLong(key: String, value: Long): Unit = putLong(key, value)

fun Bundle.putLongArray(key: String, value: LongArray): Unit  = putLongArray(key, value)

/**
 * Bundle's list setters take ArrayList, so each List is passed through toArrayList before storing.
 */
fun Bundle.putStringArrayList(key: String, value: List<String>) = putStringArrayList(key, value.toArrayList())

fun Bundle.putCharSequenceArrayList(key: String, value: List<CharSequence>) = putCharSequenceArrayList(key, value.toArrayList())

fun Bundle.putIntegerArrayList(key: String, value: List<Int>) = putIntegerArrayList(key, value.toArrayList())

/**
 * Scrie lista ca ArrayList de [Parcelable].
 */
fun Bundle.putParcelableArrayList(key: String, value: List<Parcelable>) =
    putParcelableArrayList(key, value.toArrayList())
// Alias pentru putParcelableArrayList.
fun Bundle.putParcelableListCompat(key: String, value: List<Parcelable>) =
    putParcelableArrayList(key, value)
/**
 * A null argument cannot match the extension's non-null String, so this resolves to Bundle's own
 * putString and stores the key with a null value; getString then returns null for that key.
 */
fun Bundle.putNullString(key: String) = putString(key, null)

fun Bundle.putBundle(key: String, value: Bundle): Unit = putBundle(key, value)
