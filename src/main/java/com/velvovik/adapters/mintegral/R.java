package com.velvovik.adapters.mintegral;

public final class R {
private R() {}

public static final class raw {
// aapt resource value: 0x7f110001
public static int cas_mbridge_keep = 0x7f110001;
private raw() {}} }
