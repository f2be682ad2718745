/*
 * Runs one session-acquisition step for a request dispatcher. run waits for a session from the
 * session center, records the wait time and whether a session came back, and lets the dispatcher
 * swap in a fallback session. It then hands the result to the dispatcher with the configured
 * connect timeout.
 */
package com.umeng.pro;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

/**
 * Holds everything the task needs, set once in the constructor, so it can run later on any thread.
 */
public class ConnectTask implements Runnable {
    public final RequestDispatcher owner;
    public final SessionCenter sessionCenter;
    public final HttpUrl url;
    public final RequestStatistic statistic;
    public final HttpUrl fallbackUrl;
    public final boolean allowFallback;

    public ConnectTask(RequestDispatcher owner, SessionCenter sessionCenter, HttpUrl url, RequestStatistic statistic, HttpUrl fallbackUrl, boolean allowFallback) {
        this.owner = owner;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.statistic = statistic;
        this.fallbackUrl = fallbackUrl;
        this.allowFallback = allowFallback;
    }

    @Override
    public void run() {
        // The wait time is the wall-clock span of the blocking get, in milliseconds, with its 3000
        // limit included.
        long start = System.currentTimeMillis();
        Session session = sessionCenter.get(this.url, anet.channel.entity.c.a, 3000);
        statistic.connWaitTime = System.currentTimeMillis() - start;
        // This records only whether the first lookup produced a session, before any fallback
        // replaces it.
        statistic.spdyRequestSend = session != null;
        // The dispatcher decides from fallbackUrl and allowFallback whether to keep this session
        // or substitute one.
        session = this.owner.resolveSession(session, sessionCenter, fallbackUrl, allowFallback);

        this.owner.onSessionReady(session, this.owner.context.config.connTimeout);


    }
}
