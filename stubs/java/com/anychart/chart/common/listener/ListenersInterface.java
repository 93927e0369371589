// Stand-in for AnyChart's listener holder: a click listener keeps the point fields it asks for.
package com.anychart.chart.common.listener;

public class ListenersInterface {
    public abstract static class OnClickListener {
        protected final String[] fields;

        public OnClickListener(String[] fields) {
            this.fields = fields;
        }

        public abstract void onClick(Event event);
    }
}
