/*
 * A plain View whose constructor inflates the single_pie_chart_little layout through the main
 * activity's inflater with no parent, then looks up the title_pie and number_bottom_pie text views
 * through its own findViewById.
 */
package com.dranolix.mobile.hub.gui.myproducts.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dranolix.mobile.hub.R;
import com.dranolix.mobile.hub.context.MainContext;

public class StatisticPieDetail extends View {


    public StatisticPieDetail(Context context) {
        super(context);

        MainContext.getInstance().getMainActivity().getLayoutInflater().inflate(R.layout.single_pie_chart_little,null);
        TextView titlePie = findViewById(R.id.title_pie);
        TextView numberBottomPie = findViewById(R.id.number_bottom_pie);

    }


}
