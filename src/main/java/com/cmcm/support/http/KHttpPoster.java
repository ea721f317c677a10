/*
 * Posts a payload's encrypted bytes to a URL over HttpURLConnection and judges success from the
 * parsed response body. httpPost writes the bytes, reads up to five response lines through
 * getResponseData, parses them with HttpResult, closes its resources and then reports to the
 * optional listener. Debug mode changes only how much is logged.
 */
package com.cmcm.support.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class KHttpPoster implements IHttpSender {

    private static final String TAG = "KHttpPoster";
    private final boolean isDebugMode;

    /**
     * @param isDebugMode whether the current is debug runtime mode
     */
    public KHttpPoster(boolean isDebugMode) {
        this.isDebugMode = isDebugMode;
    }

    private static String getResponseData(InputStream is) throws IOException {
		BufferedReader reader = null;
		try{
			reader = new BufferedReader(new InputStreamReader(is));
			String line;
	        String response = "";
	        int iLine = 0;
	        // reads at most five lines of the response
	        while ((line = reader.readLine()) != null) {
	            // Each line is joined with a CRLF, so a one-line body "ok" becomes "ok\r\n".
	            response += line + "\r\n";          
	            // Pre-increment makes the count reach 5 right after the fifth line is appended,
	            // which stops the loop there.
	            if(++iLine > 4) break;
	        }
	        return response;
		} finally {
			// Close failures are ignored so the text already read is still returned.
			try{if(reader != null)reader.close();}catch(Throwable e2){}
		}

    }

    public boolean httpPost(KHttpData data, String url, OnResultListener listener) {
        boolean bReturn = false;
        HttpURLConnection connection = null;
        OutputStream nos = null;
        ByteArrayOutputStream ms = null;
        HttpResult result = null;
        URL requestUrl = null;

        try {
            requestUrl = new URL(url);
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");

            ms = new ByteArrayOutputStream();
            // A null encrypted array throws here and lands in the outer catch, giving false.
            byte[] data_raw = data.getEncryptData();
            ms.write(data_raw, 0, data_raw.length);
            nos = null;
            // Write failures are only printed; the response code and body still decide the
            // outcome.
            try {
                nos = connection.getOutputStream();
                ms.writeTo(nos);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            int responseCode = connection.getResponseCode();
            // HttpURLConnection.getInputStream throws for 4xx and 5xx status codes, so those end
            // in the catch block with no parsed result.
            String respData = getResponseData(connection.getInputStream());
            if (isDebugMode) {
                Log.d(TAG, "url : " + requestUrl + " responseCode : " + responseCode + " respData : " + respData);
            } else if (responseCode !=  HttpURLConnection.HTTP_OK){
                Log.e(TAG, "url " + requestUrl + " errorCode : " + responseCode);
            }

            result = HttpResult.parserString(respData);
            // Success needs a parsed result whose nResult is 1; any other value fails even on HTTP
            // 200.
            bReturn = result != null && result.nResult == 1;
        } catch (Exception e) {
            if (isDebugMode) {
                Log.d(TAG, "send post request error : "+ requestUrl, e);
            } else {
                Log.e(TAG, "send post request error!");
            }
            bReturn = false;
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            if (null != nos) {
                try {
                    nos.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            if (null != ms) {
                try {
                    ms.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }

        // The listener runs after cleanup and outside the try, so an exception it throws reaches
        // the caller. A parsed but rejected response still passes its server time and key; an
        // exception or unparseable body gives onFail(0, null, data).
        if (listener != null) {
            if (bReturn) {
                listener.onSuccess(result.nServeTime, result.byKey, data);
            } else {
                if (result != null){
                    listener.onFail(result.nServeTime, result.byKey, data);
                } else {
                    listener.onFail(0, null, data);
                }
            }
        }

        return bReturn;
    }

}
