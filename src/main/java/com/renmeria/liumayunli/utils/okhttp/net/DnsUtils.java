package com.renmeria.liumayunli.utils.okhttp.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves a host name to an IP for OkHttpClientManager's retry after UnknownHostException; a
 * plain system lookup stands in for an HTTP-DNS service.
 */
public class DnsUtils {

    private static final DnsUtils INSTANCE = new DnsUtils();

    public static DnsUtils get() {
        return INSTANCE;
    }

    /**
     * The host's address, or null when it cannot be resolved.
     */
    public String query(String host) {
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
