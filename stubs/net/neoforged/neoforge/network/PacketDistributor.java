// NeoForge stand-in.
package net.neoforged.neoforge.network;

public class PacketDistributor {}
