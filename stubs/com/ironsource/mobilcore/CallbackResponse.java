package com.ironsource.mobilcore;

/**
 * Stand-in for the offer wall SDK (not the real one): told when the offer wall is closed.
 */
public interface CallbackResponse {
	enum TYPE {
		CLOSED
	}

	void onConfirmation(TYPE type);
}
