package com.base.library.Event;

import com.base.library.net.GsonBaseProtocol;

/**
 * Outcome of one request. success gets the parsed body, whatever its code; error gets a message
 * when there is no body to parse (no network, a failed call, an empty or unreadable body).
 */
public interface ResultListener {
    void success(GsonBaseProtocol object);

    void error(String message);
}
