/*
 * Turns exceptions from network code into the SDK's error forms. It either wraps one in a
 * NetworkLayerException, with the code taken from the standard mapper, or sorts it into a
 * NetworkClient.Error category by rethrowing it so that ordered catch clauses pick the first
 * matching type.
 */
package com.umeng.pro;

import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationException;
import com.smaato.sdk.core.network.exception.HttpsOnlyPolicyViolationOnRedirectException;
import com.smaato.sdk.core.network.exception.NetworkNotAvailableException;
import com.smaato.sdk.core.network.exception.TaskCancelledException;
import com.smaato.sdk.core.network.exception.TooManyRedirectsException;
import com.smaato.sdk.core.network.execution.ErrorMapper;
import com.smaato.sdk.core.network.execution.NetworkLayerException;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class bb2 {

    public static Exception c(Exception e) {
        return e;
    }

    public static NetworkLayerException b(Exception e) {
        // The original exception stays attached as the cause, so its stack trace is kept alongside
        // the mapped error.
        return new NetworkLayerException(ErrorMapper.STANDARD.map(e), e);
    }

    public static NetworkClient.Error a(Exception ex) {
        try {
            // Rethrowing lets the catch clauses below match on the runtime type; a null argument
            // makes this throw a NullPointerException, which the last clause turns into GENERIC.
            throw ex;
        } catch (TaskCancelledException exception) {
            return NetworkClient.Error.CANCELLED;
        } catch (ProtocolException e) {
            return NetworkClient.Error.IO_ERROR;
        } catch (UnknownHostException e) {
            return NetworkClient.Error.IO_ERROR;
        } catch (SocketException e) {
            return NetworkClient.Error.IO_ERROR;
        } catch (NetworkNotAvailableException e) {
            return NetworkClient.Error.NO_NETWORK_CONNECTION;
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is itself an IOException, so this clause must come before the
            // general IOException one to yield TIMEOUT.
            return NetworkClient.Error.TIMEOUT;
        } catch (IOException e) {
            return NetworkClient.Error.IO_ERROR;
        } catch (HttpsOnlyPolicyViolationException | HttpsOnlyPolicyViolationOnRedirectException e) {
            return NetworkClient.Error.GENERIC;
        } catch (TooManyRedirectsException e) {
            return NetworkClient.Error.IO_TOO_MANY_REDIRECTS;
        } catch (Exception e) {
            return NetworkClient.Error.GENERIC;
        }
    }

}
