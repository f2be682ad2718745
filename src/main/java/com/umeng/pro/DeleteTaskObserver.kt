package com.umeng.pro

/** A delete ends as a restart does (RestartTaskObserver); the task detail dialog names it for the delete. */
typealias DeleteTaskObserver = RestartTaskObserver
