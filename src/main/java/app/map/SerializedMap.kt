/*
 * Stands in for a map during Java serialization. writeExternal writes a zero flags byte, the entry
 * count, and then each key followed by its value. readExternal reads the same layout back into a
 * new map, and readResolve returns that map in place of the wrapper.
 */
package app.map

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

private class SerializedMap(private var map: Map<*, *>) : Externalizable {

    // Externalizable deserialization creates the wrapper through a public no-arg constructor.
    constructor() : this(emptyMap<Any?, Any?>())

    companion object

    private fun readResolve(): Any = map

    override fun readExternal(input: ObjectInput) {
        val flags = input.readByte()
        if (flags.toInt() != 0) throw InvalidObjectException("Unsupported flags value: $flags")

        val size = input.readInt()
        if (size < 0) throw InvalidObjectException("Illegal size value: $size.")

        val map = buildMap<Any?, Any?>(size) {
            for (i in 0 until size)
                // A repeated key overwrites the earlier entry, so the result can hold fewer than
                // size entries.
                put(input.readObject(), input.readObject())
        }

        this.map = map
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(0) // flags: no options are set
        output.writeInt(map.size)
        for (entry in map.entries) {
            output.writeObject(entry.key)
            output.writeObject(entry.value)
        }
    }
}
