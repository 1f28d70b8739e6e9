/* Stand-in for the billing SDK's native library megjb, which AndGame.onCreate loads; nothing calls into it. */
int megjb_stub;
