/*
 * Checks that the mixin handler records the packet for the epicfight and parcool payload
 * namespaces but not for minecraft. It installs a static ReplayModRecording whose listener appends
 * saved packets to a list. It then reflectively invokes the handler once per namespace, passing
 * the packet as the callback's return value.
 */
package net.selsania.replayfight.mixin;

import com.replaymod.recording.ReplayModRecording;
import com.replaymod.recording.handler.ConnectionEventHandler;

import java.util.ArrayList;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class EFNetworkManagerMixinTest {
    public void testSavesOnlyRecordedNamespaces() throws Exception {
        var saved = new ArrayList<>();
        ReplayModRecording.instance = new ReplayModRecording(new ConnectionEventHandler(saved::add));
        // The first declared method is taken as the handler; it is invoked with a null receiver,
        // so it must be static.
        var handler = EFNetworkManagerMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        for (String namespace : new String[] {"epicfight", "minecraft", "parcool"}) {
            // A fresh anonymous packet each pass keeps identity-based contains from matching an
            // earlier iteration's packet.
            var packet = new Packet<>() {};
            CustomPacketPayload payload = () -> new CustomPacketPayload.Type(new CustomPacketPayload.Id(namespace));
            // What Mixin does when makeClientboundPacket returns
            handler.invoke(null, payload, null, new CallbackInfoReturnable<>("", false, packet));
            // This checks only when assertions are enabled; for minecraft the equals is true, so
            // the packet must not have been saved.
            assert saved.contains(packet) != namespace.equals("minecraft");
        }
    }
}
