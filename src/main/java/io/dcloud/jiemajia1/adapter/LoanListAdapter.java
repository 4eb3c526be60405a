/*
 * Lists loan platforms, one recycle_item row each, showing logo, name, amount and a two-decimal
 * daily rate, and colouring part of several labels. The two buttons in each row carry their row
 * position as a tag and share this adapter as their click listener. onClick reads the tag into
 * selectedPosition, then either starts MainActivity at once or first fetches a strategy link
 * through BaseRequest. Clicks on the whole row go to an optional OnItemClickListener.
 */
package io.dcloud.jiemajia1.adapter;

import android.content.Intent;
import android.support.v4.a.h;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import io.dcloud.jiemajia1.R;
import io.dcloud.jiemajia1.activity.MainActivity;
import io.dcloud.jiemajia1.model.Header;
import io.dcloud.jiemajia1.model.PlatformList;
import io.dcloud.jiemajia1.net.ApiUrls;
import io.dcloud.jiemajia1.net.BaseRequest;
import io.dcloud.jiemajia1.util.ImageLoader;
import io.dcloud.jiemajia1.util.Logger;
import io.dcloud.jiemajia1.view.ColorTextBuilder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class LoanListAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private h activity;
    private List<PlatformList.PlatformItem> platforms;
    private OnItemClickListener itemClickListener;
    /**
     * bindItem sets this to the last row bound, and a button click replaces it with that button's
     * tag, so it holds the clicked row only right after such a click.
     */
    private int selectedPosition;

    public LoanListAdapter(h activity, List<PlatformList.PlatformItem> platforms) {
        this.activity = activity;
        this.platforms = platforms;
        c();
    }

    @Override
    public int getItemCount() {
        return platforms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoanViewHolder(LayoutInflater.from(activity).inflate(R.layout.recycle_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A row gets a click handler only if a listener is already set when the row is bound; rows
        // bound before setOnItemClickListener have none until they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, holder.d());
                }
            });
        }
        // The cast holds because onCreateViewHolder only ever creates LoanViewHolder.
        bindItem((LoanViewHolder) holder, position);
    }

    private void bindItem(LoanViewHolder holder, int position) {
        selectedPosition = position;
        ImageLoader.loadCircleUrlImage(activity, platforms.get(position).getLogoUrl(), holder.logo);
        holder.title.setText(platforms.get(position).getName());
        holder.loanable.setText(platforms.get(position).getLoanAmount()+"元");
        // Rounds the daily rate half-up to two places, e.g. 0.0312 becomes 0.03, and the 0.00
        // pattern then always shows two decimals, so 0.1 appears as 0.10.
        double interestRate = new  BigDecimal(platforms.get(position).getDailyRate()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
        DecimalFormat df = new DecimalFormat("0.00");
        holder.interestRate.setText("日利率"+df.format(interestRate) + "%");
        String applyNumText = holder.applyNum.getText().toString();
        // applyNum and destination text is read back from the view, not from the platform data, so
        // the highlight covers whatever the layout or an earlier bind put there; here only the
        // first character is coloured.
        holder.applyNum.setText(new ColorTextBuilder(activity, applyNumText, applyNumText.substring(0, 1), R.color.progrbarC).highlight().build());
        String interestRateText = holder.interestRate.getText().toString();
        // Characters 3 to 6 follow the three-character 日利率 prefix; a rate of 0.05 gives 日利率0.05%
        // and colours 0.05. The text needs at least seven characters or substring throws.
        holder.interestRate.setText(new ColorTextBuilder(activity, interestRateText, interestRateText.substring(3, 7), R.color.progrbarC).highlight().build());
        String destinationText = holder.destination.getText().toString();
        // Colours characters 4 to 6 of the destination label, which must therefore be at least
        // seven characters long.
        holder.destination.setText(new ColorTextBuilder(activity, destinationText, destinationText.substring(4, 7), R.color.progrbarC).highlight().build());

        // the buttons remember which item they belong to
        holder.applyButton.setTag(position);
        holder.strategyButton.setTag(position);
        holder.applyButton.setOnClickListener(this);
        holder.strategyButton.setOnClickListener(this);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // A view without an Integer tag leaves the previous selectedPosition in place.
        if (tag instanceof Integer) {
            selectedPosition = (Integer) tag;
        }
        Intent intent;
        // The case ids are those of applyButton and strategyButton; any other id does nothing.
        switch (v.getId()) {
            case R.id.shen_q:
                intent = new Intent(activity, MainActivity.class);
                // The apply path passes flag 1 with the platform id and name, while
                // openPlatformDetail passes flag 2 with a full url, so MainActivity gets different
                // extras on each path.
                intent.setFlags(1);
                intent.putExtra("urlId", platforms.get(selectedPosition).getId());
                intent.putExtra("urlName", platforms.get(selectedPosition).getName());
                activity.startActivity(intent);
                break;
            case R.id.gong_l:
                openPlatformDetail(platforms.get(selectedPosition).getId(), platforms.get(selectedPosition).getName());
                break;
        }
    }

    private void openPlatformDetail(final String platformId, final String platformName) {
        Logger.info("sxxxzcxxc   ", platformId + "   " + platformName);
        // Building the BaseRequest sends the GET at once. The empty map takes the branch with no
        // query parameters, and the id is appended to strategyUrl as the last path segment.
        new BaseRequest(activity, ApiUrls.strategyUrl + platformId, new
                HashMap<String, String>()) {
            @Override
            public void onSuccess(String result) {
                Header header = new Gson().fromJson(result, Header.class);
                String strategyUrl = header.getHeader().getUrl();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(2);

                // An empty or missing url falls back to the strategy page with id and name as
                // query parameters; id 7 and name A give platformId=7&platformName=A after the ?
                // that strategyInfoUrl already ends with.
                if (TextUtils.isEmpty(strategyUrl)) {
                    intent.putExtra("url", ApiUrls.strategyInfoUrl + "platformId=" + platformId + "&platformName=" +
                        platformName);
                } else {
                    intent.putExtra("url", strategyUrl);
                }

                intent.putExtra("urlName", platformName);
                activity.startActivity(intent);
            }
        };
    }

    class LoanViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView applyNum;
        public final TextView destination;
        public final TextView loanable;
        public final TextView interestRate;
        public final ImageView logo;
        private final TextView applyButton;
        private final TextView strategyButton;

        /**
         * Each child is looked up once per inflated row, so binding does no view searches; shen_q
         * and gong_l are the ids that onClick switches on.
         */
        public LoanViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.home_iv);
            title = itemView.findViewById(R.id.home_title);
            applyNum = itemView.findViewById(R.id.apply_fornum);
            destination = itemView.findViewById(R.id.home_dest);
            loanable = itemView.findViewById(R.id.loanable);
            interestRate = itemView.findViewById(R.id.interest_rate);
            applyButton = itemView.findViewById(R.id.shen_q);
            strategyButton = itemView.findViewById(R.id.gong_l);
        }
    }
}
