/*
 * A message holding one long. writeTo passes it to Dorado only when it is nonzero, so a zero value
 * is never written, and readFrom replaces it with the result of Cygnus.read.
 */
package com.tencent.turingfd.sdk.pri_mini;

public final class LongValueMessage extends Draco {

    public long value = 0L;

    @Override
    public Draco newInstance() {
        return new LongValueMessage();
    }

    @Override
    public void writeTo(Dorado dorado) {
        if (value != 0L) {
            dorado.write(value, 0);
        }
    }

    @Override
    public void readFrom(Cygnus cygnus) {
        value = cygnus.read(value, 0, false);
    }
}
