/*
 * Lets the user pick one or more documents with the system document picker and returns copies of
 * them to the calling activity. onCreate chooses the MIME filter from the "tag_ids" extra and
 * starts the picker. onActivityResult sends every returned Uri through processFile, which copies
 * the content into the external cache directory and wraps it in a DocsDetails, then replies with
 * the list under "selected_array" and finishes. copiedNames is shared across those copies so that
 * picks with the same display name get distinct files. getAllFiles is a second reply path, fed by
 * the docsFragment selection when the update menu item is tapped.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rennonor.SchoolDiary.R
import com.rennonor.SchoolDiary.activity.BaseFragmentActivity
import com.rennonor.SchoolDiary.adapter.ViewPagerAdapter
import com.rennonor.SchoolDiary.copyToFile
import com.rennonor.SchoolDiary.fragments.CustomDocsFragment
import com.rennonor.SchoolDiary.pojo.DocsDetails
import java.io.File

class CustomDocsGalleryActivity : BaseFragmentActivity() {

    private var toolbar: Toolbar? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var adapter: ViewPagerAdapter? = null
    /**
     * Names already used in the external cache during this activity instance; HashSet.add
     * returning false is what triggers renumbering in processFile.
     */
    private val copiedNames = HashSet<String>()

    /**
     * Set only by init, and only for "PDF", "Audio" or "Image"; getAllFiles dereferences it.
     */
    private var docsFragment: CustomDocsFragment? = null

    private lateinit var context: Context

    private var docType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // Any value other than "Audio" or "Image", including a missing "tag_ids" value, falls
        // through to the PDF filter below; the extras bundle itself must exist.
        docType = intent.extras!!.getString("tag_ids")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (docType == "Audio") intent.type = "audio/*" else if (docType == "Image") intent.type =
            "image/*" else intent.type = "application/pdf"
        // onActivityResult does not check request code 100 and treats any OK result as the
        // picker's reply.
        startActivityForResult(intent, 100)


    }


    //region load pdf fragment
    private fun loadDocs() {
        // Builds a single-page pager holding docsFragment under the PDF label whatever docType is,
        // so init must have set docsFragment and viewPager first.
        adapter = ViewPagerAdapter(supportFragmentManager)
        adapter!!.addFragment(docsFragment!!, resources.getString(R.string.pdf))

        viewPager!!.adapter = adapter
    }
    //endregion

    //region Init all views
    private fun init() {

        docType = intent.extras!!.getString("tag_ids")

        if (docType == "PDF")
            docsFragment = CustomDocsFragment(context, "PDF")
        else if (docType == "Audio")
            docsFragment = CustomDocsFragment(context, "Audio")
        else if (docType == "Image")
            docsFragment = CustomDocsFragment(context, "Image")

        toolbar = findViewById(R.id.toolbar)


        // An unrecognized type still gets a title, the generic attachment string, but leaves
        // docsFragment null.
        var title: String = if (docType == "PDF") resources.getString(R.string.pdf) else if (docType == "Audio") resources.getString(R.string.audio) else if (docType == "Image") resources.getString(R.string.image) else resources.getString(R.string.attachment)
        toolbar!!.title = title

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.btn_back)


        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        // The tab strip is hidden yet still linked to the pager, since only one page is ever
        // added.
        tabLayout!!.visibility = View.GONE

        tabLayout!!.setupWithViewPager(viewPager)
    }
    //endregion

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_loader, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The update item is the manual way to return the fragment's selection.
            R.id.action_update -> getAllFiles()
        }
        // true is returned for every item, so no item is passed on to default handling.
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result builds a reply; any other result finishes as cancelled. The request
        // code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            val fileDir: ArrayList<DocsDetails> = ArrayList<DocsDetails>()
            // A single pick arrives in data.data and a multi-pick in clipData; both are read into
            // the same list.
            val uri = data?.data
            if (uri != null) {
                val docsDetails = processFile(uri)
                docsDetails?.let { fileDir.add(it) }
            }
            val clipData = data?.clipData
            clipData?.let {
                for (i in 0 until it.itemCount) {
                    val item = clipData.getItemAt(i)
                    val docsDetails = processFile(item.uri)
                    docsDetails?.let { fileDir.add(it) }
                }
            }
            // If processFile returned null for every Uri, the caller sees a cancel rather than an
            // empty list.
            if (fileDir.size > 0) {
                val intent = Intent()
                intent.putExtra("selected_array", fileDir)
                setResult(Activity.RESULT_OK, intent)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }

            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns null when the provider gives no row, the name reduces to nothing usable, or no input
     * stream opens. On success the DocsDetails carries the display name and the reported size,
     * read as a string that may be null, while the copy may sit under a numbered name.
     */
    fun processFile(uri: Uri): DocsDetails? {
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val displayName: String =
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                val size: String? =
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.SIZE))
                // File(...).name keeps only the last path segment, so a display name like
                // "x/../report.pdf" becomes "report.pdf" and the copy lands directly in the cache
                // directory; "." and ".." are rejected outright.
                val fileName = File(displayName).name
                if (fileName.isEmpty() || fileName == "." || fileName == "..") return null
                contentResolver.openInputStream(uri)?.use { inputStream ->
                    // create file with same name, numbered when this pick already copied that name
                    var file = File(externalCacheDir, fileName)
                    var n = 1
                    // Example: picking "a.pdf" three times yields "a.pdf", "1-a.pdf" and
                    // "2-a.pdf"; if "1-a.pdf" was already taken by an earlier pick, the loop moves
                    // on to "2-a.pdf".
                    while (!copiedNames.add(file.name)) {
                        file = File(externalCacheDir, "$n-$fileName")
                        n++
                    }
                    // copiedNames starts empty for each instance, so the file may already exist
                    // from an earlier one; createNewFile then just returns false.
                    file.createNewFile()
                    copyToFile(inputStream, file)
                    return DocsDetails(fileName, size, file)
                }
            }
        }
        return null
    }

    fun getAllFiles() {
        val docsDetails = ArrayList<DocsDetails>()
        // Relies on init having created docsFragment; the entries are copied into a fresh list
        // before going into the reply.
        val allSelectedFiles = docsFragment!!.allSelectedFile
        docsDetails.addAll(allSelectedFiles)

        // With nothing selected the activity stays open and only shows a toast.
        if (docsDetails.size > 0)
        {
            var intent = Intent()
            intent.putExtra("selected_array",docsDetails)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        else
            Toast.makeText(
                context,
                context.resources.getString(R.string.please_select_atleast_one_file),
                Toast.LENGTH_LONG
            ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
