package com.umeng.pro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of the remote-config screen (FirebaseVerificationActivity): one key and its value a
 * row, in the order of b. The screen fills a_4 (key to value) and b (the keys) and then calls
 * notifyDataSetChanged.
 */
class v(private val context: Context) : RecyclerView.Adapter<v.Holder>() {
    @JvmField
    val a_4: HashMap<String, Any> = HashMap()

    @JvmField
    val b: ArrayList<String> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val key: TextView = view.findViewById(android.R.id.text1)
        val value: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val key = b[position]
        holder.key.text = key
        holder.value.text = a_4[key].toString()
        // A tap sets a developer override of the value (prefFirebaseForceValue_<key>).
        holder.itemView.setOnClickListener {
            val text = androidx.appcompat.widget.AppCompatEditText(context)
            text.setText(holder.value.text)
            android.app.AlertDialog.Builder(context).setTitle(key).setView(text)
                .setPositiveButton(android.R.string.ok, FirebaseForceValueListener(holder, text))
                .setNegativeButton(android.R.string.cancel, null).show()
        }
    }

    override fun getItemCount(): Int = b.size
}
