// Stand-in for the game's Pack: a resource pack by id.
package net.minecraft.server.packs.repository;

public record Pack(String m_10446_) {}
