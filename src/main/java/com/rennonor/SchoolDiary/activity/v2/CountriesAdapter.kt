/*
 * Binds a fixed list of CountryCode entries to rows that show a name, a dial code and a flag
 * image. Glide loads the flag from a URL built from the country code. Each holder gets its click
 * listener once, when it is created, and reports the item at its current adapter position to
 * onCountryClick. The owner sets that callback after construction, and while it is null, clicks do
 * nothing.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.pojo.CountryCode

class CountriesAdapter(private val myDataset: List<CountryCode>) :
        RecyclerView.Adapter<CountriesAdapter.MyViewHolder>() {
    var onCountryClick: ((CountryCode) -> Unit)? = null

    public override fun onCreateViewHolder(parent: ViewGroup,
                                           viewType: Int): CountriesAdapter.MyViewHolder {
        // create a new view
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.countries_item, parent, false)

        val holder = MyViewHolder(view)
        // adapterPosition is read when the click happens, not captured at creation, so a recycled
        // holder reports the row it is showing now.
        holder.view.setOnClickListener(View.OnClickListener { onCountryClick?.invoke(myDataset[holder.adapterPosition]) })
        return holder
    }

    public override fun onBindViewHolder(holder: MyViewHolder,
                                         position: Int) {
        val country = myDataset[position]
        holder.countryName.text = country.name
        holder.countryCode.text = country.displayDialCode
        Glide.with(holder.countryFlag.context)
                .load("https://www.countryflags.io/${country.code.lowercase()}/flat/64.png")
                .into(holder.countryFlag);
    }

    public override fun getItemCount(): Int {
        return myDataset.size
    }

    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val countryName: TextView = view.findViewById(R.id.countryName) as TextView
        val countryCode: TextView = view.findViewById(R.id.countryCode) as TextView
        val countryFlag: ImageView = view.findViewById(R.id.countryFlag) as ImageView
    }
}
