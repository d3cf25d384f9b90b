package com.pelvovex.bigben;

public final class R {
}
