/*
 * Sends a JSON POST with Apache HttpClient and returns the raw reply bytes. Each call builds a new
 * client whose "https" scheme uses DefaultTrustSslSocketFactory.
 */
package com.pelvovex.bigben.pay;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.util.EntityUtils;

import java.security.KeyStore;

/**
 * 统一下单请求：以 POST 发送请求体，返回应答内容
 */
public class HttpClientUtil {

	/**
	 * Returns the reply body, or an empty array when the request fails.
	 */
	public static byte[] post(String url, String body) {
		try {
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// A KeyStore must be loaded before use, and loading with null creates an empty store.
			trustStore.load(null, null);
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", new DefaultTrustSslSocketFactory(trustStore), 443));
			BasicHttpParams params = new BasicHttpParams();
			// A new client and connection manager are made on every call, so connections are not
			// reused between calls.
			DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
			HttpPost post = new HttpPost(url);
			post.setHeader("Accept", "application/json");
			post.setHeader("Content-type", "application/json");
			// The body is sent as text with the library's default charset, because no charset is
			// passed.
			post.setEntity(new StringEntity(body));
			HttpResponse response = client.execute(post);
			// The status code is not checked, so an error page body is returned like a normal
			// reply.
			return EntityUtils.toByteArray(response.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, from setup to reading the reply, returns an empty array.
			return new byte[0];
		}
	}
}
