/*
 * Gson type token whose getType yields Response<String>, used to parse the buyCoins reply for
 * CoinDeductCallback.
 */
package com.pelvovex.bigben.pay;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class CoinDeductTypeToken extends TypeToken<Response<String>> {

	final CoinDeductCallback parentCallback;

	CoinDeductTypeToken(CoinDeductCallback parentCallback) {
		this.parentCallback = parentCallback;
	}
}
