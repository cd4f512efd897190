// Stand-in: Forge's registry event.
package net.minecraftforge.registries;

public class RegisterEvent {}
