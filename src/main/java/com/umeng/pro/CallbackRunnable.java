/*
 * Runnable that hands one half of a Pair2 payload to a PairCallbacks owner: kind 0 delivers second
 * to secondListener, kind 1 delivers first to firstListener, and a null listener is skipped.
 */
package com.umeng.pro;

public final class CallbackRunnable implements Runnable{
	 public final int kind;
	 public final Object owner;
	public final Object payload;
	@Override
	public final void run(){
		switch(this.kind){
		case 0:
			ResultListener second =((PairCallbacks)owner).secondListener;
			if (second != null)
			second.onResult(((Pair2)payload).second);
			break;
		case 1:
			ResultListener first =((PairCallbacks)owner).firstListener;
			if (first != null)
			first.onResult(((Pair2)payload).first);
			break;
		default:
			throw null;
		}
	}

	 public CallbackRunnable(int kind, Object owner, Object payload)
	  {
	    this.kind = kind;
	    this.owner = owner;
	    this.payload = payload;
	  }
}
