// ReplayMod stand-in.
package com.replaymod.recording;

import com.replaymod.recording.handler.ConnectionEventHandler;

public record ReplayModRecording(ConnectionEventHandler getConnectionEventHandler) {
    public static ReplayModRecording instance;
}
