package me.cyvavan.vplayer.t;

public final class R {
}
