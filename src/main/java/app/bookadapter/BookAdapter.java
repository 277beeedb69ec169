/*
 * Shows a fixed list of books in a RecyclerView. Each row gets its title from the names passed in,
 * a cover loaded through Glide from a built-in drawable table, and a download icon that is visible
 * unless a per-book folder exists under the app's external files directory. Row clicks go through
 * a BookClickListener to the ItemClickListener given at construction. The static SIGNATURES map is
 * shared by all instances, so the key built on the first bind is reused for later cover loads in
 * the process.
 */
package app.bookadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.belroTro.eBooks.MainActivity;
import com.belroTro.eBooks.R;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import listener.ItemClickListener;

public final class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The app version key of each package name, built once. */
    public static final ConcurrentHashMap<String, Key> SIGNATURES = new ConcurrentHashMap<>();

    /**
     * Used for Glide requests and to find the external files directory, so it must be non-null
     * when rows are bound.
     */
    public Context context;
    public String[] names;
    public ItemClickListener onItemClickMainActivity;
    public String[] arabicNames;
    public Integer[] images;
    public String[] englishNames;



    public BookAdapter(Context context, String[] names, ItemClickListener onItemClickMainActivity) {

        super();
        this.context = context;
        this.names = names;
        this.onItemClickMainActivity = onItemClickMainActivity;
        // These three built-in tables are indexed by row position in parallel with names, so names
        // must not have more than their 15 entries; for example, position 1 pairs names[1] with
        // the bukhari cover and the bukhari folder.
        this.arabicNames = new String[]{
            "القرآن الكريم", "صحيح البخاري", "صحيح مسلم", "سنن النسائي", "سنن أبي داود", "جامع الترمذي", "سنن ابن ماجه", "موطأ مالك", "مسند أحمد", "الأربعينات", "رياض الصالحين", "مشكاة المصابيح",
            "الأدب المفرد", "الشمائل المحمدية", "بلوغ المرام" };
        this.images = new Integer[]{
                R.drawable.quranalkareem, R.drawable.bukhari, R.drawable.muslim, R.drawable.nasai, R.drawable.sunan_abi_daud,
                R.drawable.tirmidi, R.drawable.sunan_ibn_majah, R.drawable.malik, R.drawable.musand_ahmad, R.drawable.arbahinat,
                R.drawable.riyad_salheen, R.drawable.mushkat, R.drawable.al_adab, R.drawable.shummail, R.drawable.balogh_almarom };
        this.englishNames = new String[]{
                "Quran", "bukhari", "muslim", "nasai", "abudawood", "tirmidhi", "ibnmajah", "malik", "ahmad", "forty", "riyad",
                "mishkaat", "adaab", "shamail", "bulugh" };

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_text_books,parent,false);
        return new BookViewHolder(v);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        BookAdapter.BookViewHolder holder = (BookAdapter.BookViewHolder)holder2;
        holder.itemText.setText(this.names[position]);
        // The Arabic title is filled in and given the shared Quran typeface, but its view stays
        // hidden.
        holder.arabicText.setVisibility(View.GONE);
        holder.arabicText.setText(this.arabicNames[position]);
        holder.arabicText.setTypeface(MainActivity.quranTypeface);

        // Checked before Glide.with, so a missing context fails here with this message.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        // Load the book cover, keyed by the app version and the night mode of the resources.
        RequestManager requestManager = Glide.with(context);
        Integer url = this.images[position];
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        RequestBuilder<Drawable> imageRequest = requestBuilder.load(url);
        Context requestContext = context;
        ConcurrentHashMap signatureCache = SIGNATURES;
        String packageName = requestContext.getPackageName();
        Key cachedSignature = SIGNATURES.get(packageName);
        Key signatureNew;
        // On the first bind for a package the key comes from its versionCode, or from a random
        // UUID when package info can't be resolved.
        if (cachedSignature == null) {
            PackageInfo packageInfo = null;
            String version = "";
            try {
                packageInfo = requestContext.getPackageManager()
                        .getPackageInfo(requestContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        new StringBuilder("Cannot resolve info for").append(requestContext.getPackageName()).toString(),e);
            }

            if (packageInfo != null) {
                version = String.valueOf(packageInfo.versionCode);
            } else {
                version = UUID.randomUUID().toString();
            }
            ObjectKey signature = new ObjectKey(version);
            // putIfAbsent returns any key another thread stored first, and that key wins, so every
            // bind in the process uses one key per package.
            cachedSignature = SIGNATURES.putIfAbsent(packageName, signature);
            signatureNew = cachedSignature != null?cachedSignature:signature;
        }
        else{
            signatureNew = cachedSignature;
        }
        // 48 is 0x30, the night-mode bits of uiMode: 0x10 in day mode and 0x20 at night. With
        // versionCode 7 at night, the signature is 32, a slash and the version key's text, so a
        // theme switch loads a separately cached cover.
        int nightMode = requestContext.getResources().getConfiguration().uiMode & 48;
        ObjectKey resourceSignature = new ObjectKey(nightMode + "/" + signatureNew);
        imageRequest.apply(RequestOptions.signatureOf(resourceSignature)).into(holder.itemIcon);

        // The listener captures this position and holder, so a click reports the position this row
        // was bound at.
        holder.itemView.setOnClickListener((View.OnClickListener)(new BookClickListener
        (this, holder,position)));
        // The download icon is only shown while the book's data is not on the device yet.
        String RemoteDirectory = context.getExternalFilesDir(null)+ File.separator+".IslamicBookData"+File.separator+this.englishNames[position];
        File file=new File(RemoteDirectory);
        if(file.exists()){
            holder.downloadIcon.setVisibility(View.GONE);
        }else{
            holder.downloadIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return this.names.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView itemText;
        public TextView arabicText;
        public ImageView itemIcon;
        public ImageView downloadIcon;
        public BookViewHolder(View itemView) {
            super(itemView);
            View v1=itemView.findViewById(R.id.itemText);
            this.itemText = (TextView)v1;

            View v2=itemView.findViewById(R.id.itemTextArabic);
            this.arabicText  = (TextView)v2;

            View v3=itemView.findViewById(R.id.itemIcon);
            this.itemIcon  = (ImageView)v3;

            View v4=itemView.findViewById(R.id.iconDownload);
            this.downloadIcon  = (ImageView)v4;
        }
    }
}
