/*
 * Lists audio files from MediaStore in a three-column grid and returns the one the user picks to
 * the calling activity. onCreate loads the files once through getAllRecordings and hands them to
 * FileListAdapter. It routes clicks on the select icon to setSelectedIndex. The confirm button
 * then reads the adapter's pickIndex, and if a file is chosen it returns that File under the
 * "data" extra with RESULT_OK.
 */
package quaralix.esaisj.com.app.module.activity.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import java.io.File

import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.FileListAdapter
import quaralix.esaisj.com.app.utils.ToastUtils

/**
 * 本地录音音库
 */
class RecordLocalListActivity : AppCompatActivity(), OnItemChildClickListener {

    lateinit var adapter: FileListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_local_record_list)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = GridLayoutManager(this, 3)
        adapter = FileListAdapter(getAllRecordings(this).toMutableList())
        adapter.setOnItemChildClickListener(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // A pickIndex of -1 means nothing is chosen, so a toast is shown and the screen stays
            // open.
            if (adapter.pickIndex > -1) {
                val intent = Intent()
                intent.putExtra("data", adapter.data[adapter.pickIndex])
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastUtils.show("请选择录音文件")
            }
        }

    }

    /**
     * Queries every external audio row with no selection and no sort order, so the list includes
     * any audio file in MediaStore's own order.
     */
    fun getAllRecordings(context: Context): List<File> {
        val recordings = mutableListOf<File>()

        // 查询MediaStore中的音频文件
        val audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA
        )

        // 获取ContentResolver
        val contentResolver = context.contentResolver

        // 查询结果
        contentResolver.query(audioUri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // 获取文件路径
                    val filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    val file = File(filePath)
                    // Rows whose file no longer exists on disk are skipped, so the adapter only
                    // receives files that are present.
                    if (file.exists()) {
                        recordings.add(file)
                    }
                } while (cursor.moveToNext())
            }
        }

        return recordings
    }

    /**
     * Only the select icon is handled, and clicks on other child views are ignored.
     */
    override fun onItemChildClick(ada: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_select -> {
                adapter.setSelectedIndex(position)
            }
        }
    }

}
