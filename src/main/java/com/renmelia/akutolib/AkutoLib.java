/*
 * Declares the Forge mod entry class under the identifier held in MODID.
 */
package com.renmelia.akutolib;

import net.minecraftforge.fml.common.Mod;

@Mod(AkutoLib.MODID)
public class AkutoLib {
	public static final String MODID = "akutolib";

	public AkutoLib() {
	}
}
