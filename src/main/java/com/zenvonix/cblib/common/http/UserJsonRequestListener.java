package com.zenvonix.cblib.common.http;

import org.json.JSONObject;

/**
 * Outcome of a request on the user's account. A JSON answer whose "status" is true or 200 goes to
 * onJsonResultOk with its "msg"; another status to onResultError; a body that is no JSON to
 * onJsonError; no answer or an HTTP error to onHttpError with its status (-1 for none).
 */
public abstract class UserJsonRequestListener {

    public abstract void onJsonResultOk(JSONObject jsonResult, String message);

    public abstract void onResultError(int errorCode, String errorMessage);

    public abstract void onJsonError(int errorCode, String errorMessage);

    public abstract void onHttpError(int errorCode, String message);
}
