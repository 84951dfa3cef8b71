package com.oplus.statistics;

public final class R$string {
    public static final int app_name = 2131230720;

    private R$string() {
    }
}
