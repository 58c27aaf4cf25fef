package me.cyvavan.vplayer.res;

public final class R {
}
