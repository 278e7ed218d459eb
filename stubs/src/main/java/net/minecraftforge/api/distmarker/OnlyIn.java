// Stand-in of Forge 36 for AuthMeX, not Forge: marks client-only code; the stand-in runs client and server in one
// process, so it keeps everything.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
