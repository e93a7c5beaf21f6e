// Stand-in for the Tencent Turing risk SDK's message base class (the SDK is not served): a message that writes its fields to a Dorado and reads them from a Cygnus.
package com.tencent.turingfd.sdk.pri_mini;

public abstract class Draco {

    public abstract Draco newInstance();

    public abstract void writeTo(Dorado dorado);

    public abstract void readFrom(Cygnus cygnus);
}
