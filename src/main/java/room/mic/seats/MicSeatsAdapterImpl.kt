/*
 * Concrete adapter that uses MicSeatsAdapter's behaviour unchanged for the given seat type.
 */
package room.mic.seats

import com.minevo.mobile.view.microview.MicrophoneSeatsType

class MicSeatsAdapterImpl(microphoneSeatsType: MicrophoneSeatsType) :
    MicSeatsAdapter(microphoneSeatsType)
