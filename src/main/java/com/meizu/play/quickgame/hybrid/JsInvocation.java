/*
 * Describes a JavaScript call to run in a WebView and renders it as a javascript: URL. It is built
 * with create and setMethodName, which returns this for chaining, and toString does the rendering.
 */
package com.meizu.play.quickgame.hybrid;

import android.text.TextUtils;

public class JsInvocation {

	private String objectPrefix;
	private String methodName;
	private String[] args;

	private JsInvocation(String objectPrefix) {
		this.objectPrefix = objectPrefix;
	}

	public static JsInvocation create(String objectPrefix) {
		return new JsInvocation(objectPrefix);
	}

	public JsInvocation setMethodName(String methodName) {
		this.methodName = methodName;
		return this;
	}

	/**
	 * Joins the prefix, the method and the comma-separated args. For example, prefix window.,
	 * method cb and args 1 and 2 give javascript:window.cb(1,2). Null args give empty parentheses,
	 * and an empty method name throws.
	 */
	public String toString() {

		StringBuilder sb = new StringBuilder("javascript:");

		if (!TextUtils.isEmpty(objectPrefix)) {
			sb.append(objectPrefix);
		}

		if (TextUtils.isEmpty(methodName)) {
			throw new IllegalArgumentException("js method required!");
		}

		sb.append(methodName).append("(");

		if (null != args) {
			int len = args.length;

			for (int i = 0; i < len; i++) {
				sb.append(args[i]);

				if (i < len - 1) {
					sb.append(",");
				}
			}
		}

		sb.append(")");

		return sb.toString();
	}
}
