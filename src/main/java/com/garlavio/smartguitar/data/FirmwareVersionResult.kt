/*
 * Models a firmware version response: a result object whose nullable data holds one version
 * record, with its files and notes as nested lists.
 */
package com.garlavio.smartguitar.data

/**
 * Response type for a firmware version query; the payload sits in data, and fields inherited from
 * QuarolioBaseResult are not printed by toString.
 */
class FirmwareVersionResult : QuarolioBaseResult() {
     /**
      * Only code in this class can assign it through the setter, so readers must handle null, the
      * default.
      */
     var data: Data? = null
          private set

     /**
      * Data is a data class, so its generated toString prints every field of the record, including
      * the nested lists.
      */
     override fun toString(): String {
          return "FirmwareVersionResult(data=$data)"
     }

     /**
      * lockVersion is the only parameter without a default, so every construction must supply it;
      * version and minFirmwareVersion are var and can change after creation.
      */
     data class Data(
          val appVersion: String? = null,
          val appVersionDescription: String? = null,
          val code: String? = null,
          val createBy: String? = null,
          val createTime: String? = null,
          val deleted: Int = 0,
          val description: String? = null,
          val fileUrl: List<FileUrl>? = null,
          val firmwareCode: String? = null,
          val id: Int = 0,
          val lockVersion: Int,
          val name: String? = null,
          val note: List<Note>? = null,
          val status: Int = 0,
          val updateBy: String? = null,
          val updateTime: String? = null,
          var version: String? = null,
          val versionDate: String? = null,
          val forcedUpgrade: Boolean = false,
          var minFirmwareVersion: String? = null
     )

     /**
      * FileUrl and Note hold the same three nullable fields but are separate data classes, so a
      * FileUrl never equals a Note.
      */
     data class FileUrl(
          val name: String? = null,
          val uid: String? = null,
          val url: String? = null
     )

     data class Note(
          val name: String? = null,
          val uid: String? = null,
          val url: String? = null
     )
}
