/*
 * Receives one request's outcome: the parsed response or the cause of failure.
 */
package com.dorrevik.android.base.data;

/**
 * 请求结果回调，在主线程执行
 */
public interface DataCallback {

	void onSuccess(Object respEntity);

	void onFailure(Throwable t);
}
