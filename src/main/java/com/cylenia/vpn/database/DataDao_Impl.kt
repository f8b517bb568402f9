/*
 * Implements DataDao on Room's SQLite layer for four tables: VpnRegion, DnsEntry, FavouriteRegion
 * and RecentConnection. The init block builds the insert and update adapters and the shared
 * statements once, all tied to the same database. Write methods acquire a statement or adapter,
 * bind arguments, run it inside a transaction and release it, while read methods fill entities
 * from a cursor by column name. Entity properties and column names cross over: VpnRegion.regionId
 * and DnsEntry.id live in serverId, while DnsEntry.localId lives in id. getRecentRegions,
 * toggleFavourite and getRegionsForTab only wrap the parent's implementations in a transaction,
 * and observeFavourites returns LiveData that requeries when DnsEntry changes.
 */
package com.cylenia.vpn.database

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.LiveData
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.cylenia.vpn.database.items.DnsEntry
import com.cylenia.vpn.database.items.FavouriteRegion
import com.cylenia.vpn.database.items.RecentConnection
import com.cylenia.vpn.database.items.VpnRegion
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Callable

/**
 * The unchecked-cast suppression covers the ArrayList<*> to ArrayList<DnsEntry> cast in
 * updateDnsEntries.
 */
@Suppress("UNCHECKED_CAST")
class DataDao_Impl(_db: AppDatabase) : DataDao() {
  /**
   * The database that every adapter, shared statement and query below runs against; it must be
   * assigned before any of them is built, since each constructor takes it.
   */
  val __db: RoomDatabase

  /**
   * Insert-or-replace for VpnRegion; updateRegion is its only caller here, so updating a region
   * and inserting one are the same write.
   */
  val __insertionAdapterOfVpnRegion: EntityInsertionAdapter<VpnRegion>

  /**
   * Insert-or-replace for DnsEntry, shared by updateDnsEntry and insertDnsEntry, which therefore
   * write the same way.
   */
  val __insertionAdapterOfDnsEntry: EntityInsertionAdapter<DnsEntry>

  /**
   * Plain insert with OR ABORT for FavouriteRegion, used by insertFavourite.
   */
  val __insertionAdapterOfFavouriteRegion: EntityInsertionAdapter<FavouriteRegion>

  /**
   * Insert-or-replace for RecentConnection, used by insertRecentConnection.
   */
  val __insertionAdapterOfRecentConnection: EntityInsertionAdapter<RecentConnection>

  /**
   * Row-by-row UPDATE keyed on the id column, used by updateDnsEntries.
   */
  val __updateAdapterOfDnsEntry: EntityDeletionOrUpdateAdapter<DnsEntry>

  /**
   * Sets active to 0 on every DnsEntry row; run by clearRecentConnections.
   */
  val __preparedStmtOfDeactivateDns: SharedSQLiteStatement

  /**
   * Marks one DnsEntry row active and all others inactive; run by deleteRecentConnection.
   */
  val __preparedStmtOfSetActiveDns: SharedSQLiteStatement

  /**
   * Deletes a DnsEntry row by its id column; run by both deleteDnsEntry and deleteRegion.
   */
  val __preparedStmtOfDeleteDnsById: SharedSQLiteStatement

  /**
   * Rewrites selected and prefer_vip across every VpnRegion row; run by setRegionFlag.
   */
  val __preparedStmtOfUpdateRegionSelection: SharedSQLiteStatement

  /**
   * Deletes FavouriteRegion rows by serverId; run by deleteFavourite.
   */
  val __preparedStmtOfDeleteFavourite: SharedSQLiteStatement
  /**
   * __db is assigned first because every adapter and statement below passes it to its superclass
   * constructor. SharedSQLiteStatement compiles its SQL only on first acquire, so building these
   * objects here does not touch the database.
   */
  init {
    this.__db = _db
    this.__insertionAdapterOfVpnRegion = object : EntityInsertionAdapter<VpnRegion>(__db) {
      // Fifteen columns and fifteen placeholders, in the same order as the bind calls below;
      // adding a column means changing the column list, the placeholder count and every later bind
      // index together. nullif(?, 0) sends an id of 0 as NULL, and OR REPLACE replaces a row that
      // conflicts on a unique key instead of failing. Example: id 0 is written with a NULL id,
      // while id 12 replaces an existing row 12 if id is the key.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `VpnRegion` (`id`,`serverId`,`name`,`countryCode`,`forAndroid`,`forIos`,`wireguard`,`openvpn`,`sstp`,`vip`,`free`,`selected`,`x`,`y`,`prefer_vip`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, value: VpnRegion) {
        // The property id goes to column id and regionId goes to column serverId; every reader
        // below maps them back the same way.
        statement.bindLong(1, value.id.toLong())
        statement.bindLong(2, value.regionId.toLong())
        // Android's SQLite bindString rejects null, so each nullable text property takes the
        // bindNull branch instead.
        if (value.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.name!!)
        }
        if (value.countryCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.countryCode!!)
        }
        // Booleans are stored as 1 or 0; the readers turn any nonzero value back into true.
        val _tmp: Int = if (value.isForAndroid) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (value.isForIos) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        val _tmp_2: Int = if (value.supportsWireGuard) 1 else 0
        statement.bindLong(7, _tmp_2.toLong())
        val _tmp_3: Int = if (value.supportsOpenVpn) 1 else 0
        statement.bindLong(8, _tmp_3.toLong())
        val _tmp_4: Int = if (value.supportsSstp) 1 else 0
        statement.bindLong(9, _tmp_4.toLong())
        val _tmp_5: Int = if (value.isVip) 1 else 0
        statement.bindLong(10, _tmp_5.toLong())
        val _tmp_6: Int = if (value.isFree) 1 else 0
        statement.bindLong(11, _tmp_6.toLong())
        val _tmp_7: Int = if (value.isSelected) 1 else 0
        statement.bindLong(12, _tmp_7.toLong())
        // x and y are plain integers, widened to long for binding.
        statement.bindLong(13, value.x.toLong())
        statement.bindLong(14, value.y.toLong())
        // Column 15 is prefer_vip, which is written both by this adapter and by setRegionFlag's
        // bulk update.
        val _tmp_8: Int = if (value.preferVip) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
      }
    }
    this.__insertionAdapterOfDnsEntry = object : EntityInsertionAdapter<DnsEntry>(__db) {
      // Same pattern for DnsEntry, with the names crossed: localId is written to column id through
      // nullif, so 0 becomes NULL, and id is written to serverId. The readers filter on serverId:
      // 0 for getFavourites, above 0 for getAllDnsEntries and observeFavourites.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `DnsEntry` (`id`,`serverId`,`name`,`description`,`address`,`addressAlt`,`isDefault`,`active`,`isCustom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, value: DnsEntry) {
        statement.bindLong(1, value.localId.toLong())
        statement.bindLong(2, value.id.toLong())
        if (value.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, value.name!!)
        }
        if (value.description == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.description!!)
        }
        if (value.address == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.address!!)
        }
        if (value.addressAlt == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.addressAlt!!)
        }
        val _tmp: Int = if (value.isDefault) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        // isSelected is stored in column active, which is the column that the DeactivateDns and
        // SetActiveDns statements and getSelectedDnsEntry use.
        val _tmp_1: Int = if (value.isSelected) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        val _tmp_2: Int = if (value.isCustom) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
      }
    }
    this.__insertionAdapterOfFavouriteRegion = object : EntityInsertionAdapter<FavouriteRegion>(__db) {
      // Only serverId is stored. With OR ABORT, a row that breaks a constraint makes insert throw,
      // and the surrounding transaction then rolls back instead of replacing anything.
      override fun createQuery(): String = "INSERT OR ABORT INTO `FavouriteRegion` (`serverId`) VALUES (?)"

      override fun bind(statement: SupportSQLiteStatement, value: FavouriteRegion) {
        statement.bindLong(1, value.regionId.toLong())
      }
    }
    this.__insertionAdapterOfRecentConnection = object : EntityInsertionAdapter<RecentConnection>(__db) {
      // OR REPLACE: a new row that conflicts on a unique key replaces the old one instead of
      // throwing.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `RecentConnection` (`serverId`,`lastConnection`,`prefer_vip`) VALUES (?,?,?)"

      override fun bind(statement: SupportSQLiteStatement, value: RecentConnection) {
        statement.bindLong(1, value.regionId.toLong())
        // timestamp is already a Long, so it is bound without conversion; getRecentConnections
        // sorts on this column.
        statement.bindLong(2, value.timestamp)
        val _tmp: Int = if (value.preferVip) 1 else 0
        statement.bindLong(3, _tmp.toLong())
      }
    }
    this.__updateAdapterOfDnsEntry = object : EntityDeletionOrUpdateAdapter<DnsEntry>(__db) {
      // Same column crossing as the insert adapter: localId is column id, id is column serverId.
      // The tenth placeholder is the WHERE id, so a row never moves to another id.
      override fun createQuery(): String = "UPDATE OR ABORT `DnsEntry` SET `id` = ?,`serverId` = ?,`name` = ?,`description` = ?,`address` = ?,`addressAlt` = ?,`isDefault` = ?,`active` = ?,`isCustom` = ? WHERE `id` = ?"

      // Unlike the insert adapter there is no nullif here, so a localId of 0 is written as 0 and
      // also used in the WHERE. Example: localId 7 and id 42 give SET id = 7, serverId = 42, ...
      // WHERE id = 7.
      override fun bind(statement: SupportSQLiteStatement, value: DnsEntry) {
        statement.bindLong(1, value.localId.toLong())
        statement.bindLong(2, value.id.toLong())
        if (value.name == null) statement.bindNull(3) else statement.bindString(3, value.name!!)
        if (value.description == null) statement.bindNull(4) else statement.bindString(4, value.description!!)
        if (value.address == null) statement.bindNull(5) else statement.bindString(5, value.address!!)
        if (value.addressAlt == null) statement.bindNull(6) else statement.bindString(6, value.addressAlt!!)
        statement.bindLong(7, (if (value.isDefault) 1 else 0).toLong())
        statement.bindLong(8, (if (value.isSelected) 1 else 0).toLong())
        statement.bindLong(9, (if (value.isCustom) 1 else 0).toLong())
        statement.bindLong(10, value.localId.toLong())
      }
    }
    object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM DnsEntry WHERE serverId > 0"
    }
    this.__preparedStmtOfDeactivateDns = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "UPDATE DnsEntry SET active = 0"
    }
    this.__preparedStmtOfSetActiveDns = object : SharedSQLiteStatement(__db) {
      // Runs one pass over all rows: the matching id gets active = 1 and every other row gets 0.
      // Example: binding 5 leaves row 5 active and rows 3 and 8 inactive; an id with no row leaves
      // every row inactive.
      override fun createQuery(): String = "UPDATE DnsEntry SET active = CASE WHEN id = ? THEN  1 ELSE 0 END"
    }
    this.__preparedStmtOfDeleteDnsById = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM DnsEntry WHERE id = ?"
    }
    object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM VpnRegion"
    }
    this.__preparedStmtOfUpdateRegionSelection = object : SharedSQLiteStatement(__db) {
      // Three placeholders, bound in order: the id to select, the same id again for the prefer_vip
      // test, then the flag. Rows other than the matched id get selected = 0 and prefer_vip = 0.
      // Example: binding (4, 4, 1) sets row 4 to selected 1 and prefer_vip 1, and every other row
      // to 0 and 0.
      override fun createQuery(): String = "UPDATE VpnRegion SET selected = CASE WHEN id = ? THEN 1 ELSE 0 END, prefer_vip = CASE WHEN id = ? THEN ? ELSE 0 END"
    }
    this.__preparedStmtOfDeleteFavourite = object : SharedSQLiteStatement(__db) {
      override fun createQuery(): String = "DELETE FROM FavouriteRegion WHERE serverId = ?"
    }
  }

  /**
   * Runs the shared DeactivateDns statement, which sets active to 0 on every DnsEntry row.
   */
  override fun clearRecentConnections() {
    // Room's assertNotSuspendingTransaction throws IllegalStateException when this blocking call
    // comes from a coroutine context that inherited a suspending transaction but is not on that
    // transaction's thread.
    __db.assertNotSuspendingTransaction()
    // acquire hands out the shared compiled statement, or a new one if the shared one is already
    // in use, so two callers never bind the same statement at once; each acquire is paired with
    // the release in the finally block.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeactivateDns.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      // setTransactionSuccessful is reached only if the update did not throw, so endTransaction
      // commits on success and rolls back otherwise.
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      // Because it sits in finally, release also runs when the update throws, which returns the
      // statement for the next acquire.
      __preparedStmtOfDeactivateDns.release(_stmt)
    }
  }

  /**
   * Writes through the insert-or-replace adapter, so it creates the row when nothing conflicts and
   * replaces the existing row otherwise; a region with id 0 is sent with a NULL id.
   */
  override fun updateRegion(region: VpnRegion) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // insert acquires, binds, executes and releases the adapter's own statement, so this method
      // has nothing to release.
      __insertionAdapterOfVpnRegion.insert(region)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Uses the same adapter as insertDnsEntry, so the two methods write identically; an entry with
   * localId 0 is sent with a NULL id rather than matched against an existing row.
   */
  override fun updateDnsEntry(entry: DnsEntry) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDnsEntry.insert(entry)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Writes through the DnsEntry insert adapter (insert-or-replace; an id of 0 is sent as NULL).
   */
  override fun insertDnsEntry(entry: DnsEntry) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDnsEntry.insert(entry)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Updates each entry's row, matched by its local id. Entries without a row change nothing.
   */
  override fun updateDnsEntries(entries: ArrayList<*>) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The cast itself succeeds because of generic erasure. An element that is not a DnsEntry
      // fails with ClassCastException when handleMultiple passes it to bind, and since
      // setTransactionSuccessful is then skipped, the updates to earlier elements are rolled back
      // as well. An empty list runs no statement and commits an empty transaction.
      __updateAdapterOfDnsEntry.handleMultiple(entries as ArrayList<DnsEntry>)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Deletes the DnsEntry row whose local id column equals id.
   */
  override fun deleteDnsEntry(id: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDnsById.acquire()
    // The id is bound before the transaction opens. Example: deleteDnsEntry(7) runs DELETE FROM
    // DnsEntry WHERE id = 7; an id with no row deletes nothing and does not throw.
    _stmt.bindLong(1, id.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteDnsById.release(_stmt)
    }
  }

  /**
   * Inserts with OR ABORT: if the row violates a constraint on the table, insert throws out of
   * this method and the transaction rolls back. getFavouriteByRegionId reports whether a row for a
   * serverId already exists.
   */
  override fun insertFavourite(region: FavouriteRegion) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfFavouriteRegion.insert(region)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Insert-or-replace, so a RecentConnection that collides with an existing key overwrites it
   * instead of throwing.
   */
  override fun insertRecentConnection(connection: RecentConnection) {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfRecentConnection.insert(connection)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * One UPDATE touches every VpnRegion row. The argument is matched against column id, which holds
   * the entity's id property, not its regionId or serverId. Passing an id that no row has clears
   * selected and prefer_vip everywhere, and getSelectedRegion then returns null.
   */
  override fun setRegionFlag(regionId: Int, preferVip: Boolean) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateRegionSelection.acquire()
    var _argIndex: Int = 1
    // The id is bound twice because each anonymous ? is a separate parameter: indexes 1 and 2 both
    // carry regionId, and index 3 carries preferVip as 1 or 0.
    _stmt.bindLong(_argIndex, regionId.toLong())
    _argIndex = 2
    _stmt.bindLong(_argIndex, regionId.toLong())
    _argIndex = 3
    val _tmp: Int = if (preferVip) 1 else 0
    _stmt.bindLong(_argIndex, _tmp.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfUpdateRegionSelection.release(_stmt)
    }
  }

  /**
   * Deletes every FavouriteRegion row with this serverId; deleting a favourite that does not exist
   * changes nothing and does not throw.
   */
  override fun deleteFavourite(regionId: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFavourite.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, regionId.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteFavourite.release(_stmt)
    }
  }

  /**
   * Runs the same shared statement as deleteDnsEntry, so the SQL executed is DELETE FROM DnsEntry
   * WHERE id = regionId.
   */
  override fun deleteRegion(regionId: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDnsById.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, regionId.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfDeleteDnsById.release(_stmt)
    }
  }

  /**
   * Runs the SetActiveDns statement with regionId: the DnsEntry row whose id equals regionId
   * becomes active and every other DnsEntry row becomes inactive.
   */
  override fun deleteRecentConnection(regionId: Int) {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetActiveDns.acquire()
    var _argIndex: Int = 1
    _stmt.bindLong(_argIndex, regionId.toLong())
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
      __preparedStmtOfSetActiveDns.release(_stmt)
    }
  }

  /**
   * Runs the parent DataDao implementation inside one transaction, so any writes it makes commit
   * or roll back together. On Android, a nested transaction that ends without success marks the
   * outer one as failed, so an exception inside super undoes all of its writes.
   */
  override fun getRecentRegions(): ArrayList<VpnRegion> {
    __db.beginTransaction()
    try {
      val _result: ArrayList<VpnRegion> = super.getRecentRegions()
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same wrapper for the parent's toggleFavourite: whatever reads and writes it makes share this
   * single transaction and roll back together if it throws.
   */
  public override fun toggleFavourite(serverId: Int) {
    __db.beginTransaction()
    try {
      super.toggleFavourite(serverId)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same wrapper; the list from super is returned only after setTransactionSuccessful, and
   * endTransaction in finally still runs when super throws.
   */
  override fun getRegionsForTab(tabId: Int): List<VpnRegion> {
    __db.beginTransaction()
    try {
      val _result: List<VpnRegion> = super.getRegionsForTab(tabId)
      __db.setTransactionSuccessful()
      return _result
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Binds the countryCode argument to column id, the column that holds the entity's id property;
   * no matching row returns null.
   */
  override fun getRegionByCode(countryCode: Int): VpnRegion? {
    val _sql: String = "SELECT * FROM VpnRegion WHERE id = ?"
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument, and the release
    // in finally returns it to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, countryCode.toLong())
    __db.assertNotSuspendingTransaction()
    // false tells Room not to copy the cursor into memory, so rows are read straight from the
    // SQLite cursor until it is closed.
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Columns are looked up by name rather than by position, so SELECT * keeps working if the
      // table's column order changes; a missing column throws IllegalArgumentException before any
      // row is read.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfIsForAndroid: Int = getColumnIndexOrThrow(_cursor, "forAndroid")
      val _cursorIndexOfIsForIos: Int = getColumnIndexOrThrow(_cursor, "forIos")
      val _cursorIndexOfSupportsWireGuard: Int = getColumnIndexOrThrow(_cursor, "wireguard")
      val _cursorIndexOfSupportsOpenVpn: Int = getColumnIndexOrThrow(_cursor, "openvpn")
      val _cursorIndexOfSupportsSstp: Int = getColumnIndexOrThrow(_cursor, "sstp")
      val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "vip")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "free")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
      val _cursorIndexOfX: Int = getColumnIndexOrThrow(_cursor, "x")
      val _cursorIndexOfY: Int = getColumnIndexOrThrow(_cursor, "y")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      val _result: VpnRegion?
      if (_cursor.moveToFirst()) {
        _result = VpnRegion()
        _result.id = _cursor.getInt(_cursorIndexOfId)
        _result.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _result.countryCode = null
        } else {
          _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsForAndroid)
        // Any nonzero value reads as true, matching the 1 or 0 that the insert adapter writes.
        _result.isForAndroid = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForIos)
        _result.isForIos = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsWireGuard)
        _result.supportsWireGuard = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsOpenVpn)
        _result.supportsOpenVpn = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsSstp)
        _result.supportsSstp = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip)
        _result.isVip = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree)
        _result.isFree = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected)
        _result.isSelected = _tmp_7 != 0
        _result.x = _cursor.getInt(_cursorIndexOfX)
        _result.y = _cursor.getInt(_cursorIndexOfY)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfPreferVip)
        _result.preferVip = _tmp_8 != 0
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Matches column serverId, which holds the entity's regionId, so this is the lookup by regionId;
   * getRegionByCode is the lookup by column id.
   */
  override fun getRegionById(regionId: Int): VpnRegion? {
    val _sql: String = "SELECT * FROM VpnRegion WHERE serverId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, regionId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfIsForAndroid: Int = getColumnIndexOrThrow(_cursor, "forAndroid")
      val _cursorIndexOfIsForIos: Int = getColumnIndexOrThrow(_cursor, "forIos")
      val _cursorIndexOfSupportsWireGuard: Int = getColumnIndexOrThrow(_cursor, "wireguard")
      val _cursorIndexOfSupportsOpenVpn: Int = getColumnIndexOrThrow(_cursor, "openvpn")
      val _cursorIndexOfSupportsSstp: Int = getColumnIndexOrThrow(_cursor, "sstp")
      val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "vip")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "free")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
      val _cursorIndexOfX: Int = getColumnIndexOrThrow(_cursor, "x")
      val _cursorIndexOfY: Int = getColumnIndexOrThrow(_cursor, "y")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      val _result: VpnRegion?
      if (_cursor.moveToFirst()) {
        _result = VpnRegion()
        _result.id = _cursor.getInt(_cursorIndexOfId)
        _result.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _result.countryCode = null
        } else {
          _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsForAndroid)
        _result.isForAndroid = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForIos)
        _result.isForIos = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsWireGuard)
        _result.supportsWireGuard = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsOpenVpn)
        _result.supportsOpenVpn = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsSstp)
        _result.supportsSstp = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip)
        _result.isVip = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree)
        _result.isFree = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected)
        _result.isSelected = _tmp_7 != 0
        _result.x = _cursor.getInt(_cursorIndexOfX)
        _result.y = _cursor.getInt(_cursorIndexOfY)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfPreferVip)
        _result.preferVip = _tmp_8 != 0
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Lists regions with forAndroid = 1 and a nonzero serverId, so rows with serverId 0 are left
   * out.
   */
  override fun getAllRegions(): ArrayList<VpnRegion> {
    val _sql: String = "SELECT * FROM VpnRegion WHERE forAndroid = 1 AND serverId != 0 "
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfIsForAndroid: Int = getColumnIndexOrThrow(_cursor, "forAndroid")
      val _cursorIndexOfIsForIos: Int = getColumnIndexOrThrow(_cursor, "forIos")
      val _cursorIndexOfSupportsWireGuard: Int = getColumnIndexOrThrow(_cursor, "wireguard")
      val _cursorIndexOfSupportsOpenVpn: Int = getColumnIndexOrThrow(_cursor, "openvpn")
      val _cursorIndexOfSupportsSstp: Int = getColumnIndexOrThrow(_cursor, "sstp")
      val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "vip")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "free")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
      val _cursorIndexOfX: Int = getColumnIndexOrThrow(_cursor, "x")
      val _cursorIndexOfY: Int = getColumnIndexOrThrow(_cursor, "y")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      // getCount presizes the list to the number of rows; with no rows the loop never runs and the
      // method returns an empty list, never null.
      val _result: ArrayList<VpnRegion> = ArrayList<VpnRegion>(_cursor.getCount())
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row remains.
      while (_cursor.moveToNext()) {
        val _item: VpnRegion
        _item = VpnRegion()
        _item.id = _cursor.getInt(_cursorIndexOfId)
        _item.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _item.countryCode = null
        } else {
          _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsForAndroid)
        _item.isForAndroid = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForIos)
        _item.isForIos = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsWireGuard)
        _item.supportsWireGuard = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsOpenVpn)
        _item.supportsOpenVpn = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsSstp)
        _item.supportsSstp = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip)
        _item.isVip = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree)
        _item.isFree = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected)
        _item.isSelected = _tmp_7 != 0
        _item.x = _cursor.getInt(_cursorIndexOfX)
        _item.y = _cursor.getInt(_cursorIndexOfY)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfPreferVip)
        _item.preferVip = _tmp_8 != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses the same filter as getAllRegions, plus vip = 1.
   */
  override fun getRegionsByType(): ArrayList<VpnRegion> {
    val _sql: String = "SELECT * FROM VpnRegion WHERE forAndroid = 1 AND serverId != 0 AND vip = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfIsForAndroid: Int = getColumnIndexOrThrow(_cursor, "forAndroid")
      val _cursorIndexOfIsForIos: Int = getColumnIndexOrThrow(_cursor, "forIos")
      val _cursorIndexOfSupportsWireGuard: Int = getColumnIndexOrThrow(_cursor, "wireguard")
      val _cursorIndexOfSupportsOpenVpn: Int = getColumnIndexOrThrow(_cursor, "openvpn")
      val _cursorIndexOfSupportsSstp: Int = getColumnIndexOrThrow(_cursor, "sstp")
      val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "vip")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "free")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
      val _cursorIndexOfX: Int = getColumnIndexOrThrow(_cursor, "x")
      val _cursorIndexOfY: Int = getColumnIndexOrThrow(_cursor, "y")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      val _result: ArrayList<VpnRegion> = ArrayList<VpnRegion>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: VpnRegion
        _item = VpnRegion()
        _item.id = _cursor.getInt(_cursorIndexOfId)
        _item.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _item.countryCode = null
        } else {
          _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsForAndroid)
        _item.isForAndroid = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForIos)
        _item.isForIos = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsWireGuard)
        _item.supportsWireGuard = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsOpenVpn)
        _item.supportsOpenVpn = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsSstp)
        _item.supportsSstp = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip)
        _item.isVip = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree)
        _item.isFree = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected)
        _item.isSelected = _tmp_7 != 0
        _item.x = _cursor.getInt(_cursorIndexOfX)
        _item.y = _cursor.getInt(_cursorIndexOfY)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfPreferVip)
        _item.preferVip = _tmp_8 != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses the same filter as getAllRegions, plus free = 1.
   */
  override fun getVipRegions(): ArrayList<VpnRegion> {
    val _sql: String = "SELECT * FROM VpnRegion WHERE forAndroid = 1 AND serverId != 0 AND free = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfIsForAndroid: Int = getColumnIndexOrThrow(_cursor, "forAndroid")
      val _cursorIndexOfIsForIos: Int = getColumnIndexOrThrow(_cursor, "forIos")
      val _cursorIndexOfSupportsWireGuard: Int = getColumnIndexOrThrow(_cursor, "wireguard")
      val _cursorIndexOfSupportsOpenVpn: Int = getColumnIndexOrThrow(_cursor, "openvpn")
      val _cursorIndexOfSupportsSstp: Int = getColumnIndexOrThrow(_cursor, "sstp")
      val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "vip")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "free")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
      val _cursorIndexOfX: Int = getColumnIndexOrThrow(_cursor, "x")
      val _cursorIndexOfY: Int = getColumnIndexOrThrow(_cursor, "y")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      val _result: ArrayList<VpnRegion> = ArrayList<VpnRegion>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: VpnRegion
        _item = VpnRegion()
        _item.id = _cursor.getInt(_cursorIndexOfId)
        _item.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _item.countryCode = null
        } else {
          _item.countryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsForAndroid)
        _item.isForAndroid = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForIos)
        _item.isForIos = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsWireGuard)
        _item.supportsWireGuard = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsOpenVpn)
        _item.supportsOpenVpn = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsSstp)
        _item.supportsSstp = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip)
        _item.isVip = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree)
        _item.isFree = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected)
        _item.isSelected = _tmp_7 != 0
        _item.x = _cursor.getInt(_cursorIndexOfX)
        _item.y = _cursor.getInt(_cursorIndexOfY)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfPreferVip)
        _item.preferVip = _tmp_8 != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the first row with selected = 1, or null. After setRegionFlag, only rows whose id
   * equals the id that was passed can have selected = 1.
   */
  override fun getSelectedRegion(): VpnRegion? {
    val _sql: String = "SELECT * FROM VpnRegion WHERE selected = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
      val _cursorIndexOfIsForAndroid: Int = getColumnIndexOrThrow(_cursor, "forAndroid")
      val _cursorIndexOfIsForIos: Int = getColumnIndexOrThrow(_cursor, "forIos")
      val _cursorIndexOfSupportsWireGuard: Int = getColumnIndexOrThrow(_cursor, "wireguard")
      val _cursorIndexOfSupportsOpenVpn: Int = getColumnIndexOrThrow(_cursor, "openvpn")
      val _cursorIndexOfSupportsSstp: Int = getColumnIndexOrThrow(_cursor, "sstp")
      val _cursorIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "vip")
      val _cursorIndexOfIsFree: Int = getColumnIndexOrThrow(_cursor, "free")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "selected")
      val _cursorIndexOfX: Int = getColumnIndexOrThrow(_cursor, "x")
      val _cursorIndexOfY: Int = getColumnIndexOrThrow(_cursor, "y")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      val _result: VpnRegion?
      if (_cursor.moveToFirst()) {
        _result = VpnRegion()
        _result.id = _cursor.getInt(_cursorIndexOfId)
        _result.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _result.countryCode = null
        } else {
          _result.countryCode = _cursor.getString(_cursorIndexOfCountryCode)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsForAndroid)
        _result.isForAndroid = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsForIos)
        _result.isForIos = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfSupportsWireGuard)
        _result.supportsWireGuard = _tmp_2 != 0
        val _tmp_3: Int
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportsOpenVpn)
        _result.supportsOpenVpn = _tmp_3 != 0
        val _tmp_4: Int
        _tmp_4 = _cursor.getInt(_cursorIndexOfSupportsSstp)
        _result.supportsSstp = _tmp_4 != 0
        val _tmp_5: Int
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsVip)
        _result.isVip = _tmp_5 != 0
        val _tmp_6: Int
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFree)
        _result.isFree = _tmp_6 != 0
        val _tmp_7: Int
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsSelected)
        _result.isSelected = _tmp_7 != 0
        _result.x = _cursor.getInt(_cursorIndexOfX)
        _result.y = _cursor.getInt(_cursorIndexOfY)
        val _tmp_8: Int
        _tmp_8 = _cursor.getInt(_cursorIndexOfPreferVip)
        _result.preferVip = _tmp_8 != 0
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads DnsEntry rows whose serverId is 0, so only entries whose id property was 0 when written
   * appear here; the list is empty, not null, when there are none.
   */
  override fun getFavourites(): ArrayList<DnsEntry> {
    val _sql: String = "SELECT * FROM DnsEntry WHERE serverId = 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      // Column id fills localId and column serverId fills id, mirroring the crossing in the insert
      // adapter.
      val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfAddressAlt: Int = getColumnIndexOrThrow(_cursor, "addressAlt")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfIsCustom: Int = getColumnIndexOrThrow(_cursor, "isCustom")
      val _result: ArrayList<DnsEntry> = ArrayList<DnsEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DnsEntry
        _item = DnsEntry()
        _item.localId = _cursor.getInt(_cursorIndexOfLocalId)
        _item.id = _cursor.getInt(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription)
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress)
        }
        if (_cursor.isNull(_cursorIndexOfAddressAlt)) {
          _item.addressAlt = null
        } else {
          _item.addressAlt = _cursor.getString(_cursorIndexOfAddressAlt)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        _item.isDefault = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected)
        // Column active fills isSelected.
        _item.isSelected = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom)
        _item.isCustom = _tmp_2 != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Reads DnsEntry rows with serverId above 0. Together with getFavourites this splits rows on
   * serverId: 0 goes there, positive values come here, and a negative serverId shows up in
   * neither.
   */
  override fun getAllDnsEntries(): ArrayList<DnsEntry> {
    val _sql: String = "SELECT * FROM DnsEntry WHERE serverId > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfAddressAlt: Int = getColumnIndexOrThrow(_cursor, "addressAlt")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfIsCustom: Int = getColumnIndexOrThrow(_cursor, "isCustom")
      val _result: ArrayList<DnsEntry> = ArrayList<DnsEntry>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: DnsEntry
        _item = DnsEntry()
        _item.localId = _cursor.getInt(_cursorIndexOfLocalId)
        _item.id = _cursor.getInt(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription)
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _item.address = null
        } else {
          _item.address = _cursor.getString(_cursorIndexOfAddress)
        }
        if (_cursor.isNull(_cursorIndexOfAddressAlt)) {
          _item.addressAlt = null
        } else {
          _item.addressAlt = _cursor.getString(_cursorIndexOfAddressAlt)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        _item.isDefault = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected)
        _item.isSelected = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom)
        _item.isCustom = _tmp_2 != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns the first row with isDefault = 1, or null. Nothing here stops several rows from having
   * the flag, and without ORDER BY, SQLite decides which of them is returned.
   */
  override fun getDefaultDnsEntry(): DnsEntry? {
    val _sql: String = "SELECT * FROM DnsEntry WHERE isDefault = 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfAddressAlt: Int = getColumnIndexOrThrow(_cursor, "addressAlt")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfIsCustom: Int = getColumnIndexOrThrow(_cursor, "isCustom")
      val _result: DnsEntry?
      if (_cursor.moveToFirst()) {
        _result = DnsEntry()
        _result.localId = _cursor.getInt(_cursorIndexOfLocalId)
        _result.id = _cursor.getInt(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription)
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress)
        }
        if (_cursor.isNull(_cursorIndexOfAddressAlt)) {
          _result.addressAlt = null
        } else {
          _result.addressAlt = _cursor.getString(_cursorIndexOfAddressAlt)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        _result.isDefault = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected)
        _result.isSelected = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom)
        _result.isCustom = _tmp_2 != 0
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun getSelectedDnsEntry(): DnsEntry? {
    // Matches every row that is active or default, then keeps one. There is no ORDER BY, so when
    // one row is active and another is default, the SQL does not fix which is returned. Example:
    // if row 3 is default and row 5 is active, both match and LIMIT 1 keeps whichever SQLite
    // yields first. With neither flag set on any row, the result is null.
    val _sql: String = "SELECT * FROM DnsEntry WHERE id IN (SELECT id FROM DnsEntry WHERE active = 1) OR id IN (SELECT id FROM DnsEntry WHERE isDefault = 1) LIMIT 1"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfAddressAlt: Int = getColumnIndexOrThrow(_cursor, "addressAlt")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfIsCustom: Int = getColumnIndexOrThrow(_cursor, "isCustom")
      val _result: DnsEntry?
      if (_cursor.moveToFirst()) {
        _result = DnsEntry()
        _result.localId = _cursor.getInt(_cursorIndexOfLocalId)
        _result.id = _cursor.getInt(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription)
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress)
        }
        if (_cursor.isNull(_cursorIndexOfAddressAlt)) {
          _result.addressAlt = null
        } else {
          _result.addressAlt = _cursor.getString(_cursorIndexOfAddressAlt)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        _result.isDefault = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected)
        _result.isSelected = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom)
        _result.isCustom = _tmp_2 != 0
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * The argument named localId is bound to column serverId, so it matches the entity's id
   * property; deleteDnsEntry, by contrast, matches column id.
   */
  override fun getDnsEntryById(localId: Int): DnsEntry? {
    val _sql: String = "SELECT * FROM DnsEntry WHERE serverId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, localId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
      val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
      val _cursorIndexOfAddressAlt: Int = getColumnIndexOrThrow(_cursor, "addressAlt")
      val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
      val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "active")
      val _cursorIndexOfIsCustom: Int = getColumnIndexOrThrow(_cursor, "isCustom")
      val _result: DnsEntry?
      if (_cursor.moveToFirst()) {
        _result = DnsEntry()
        _result.localId = _cursor.getInt(_cursorIndexOfLocalId)
        _result.id = _cursor.getInt(_cursorIndexOfId)
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName)
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription)
        }
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _result.address = null
        } else {
          _result.address = _cursor.getString(_cursorIndexOfAddress)
        }
        if (_cursor.isNull(_cursorIndexOfAddressAlt)) {
          _result.addressAlt = null
        } else {
          _result.addressAlt = _cursor.getString(_cursorIndexOfAddressAlt)
        }
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
        _result.isDefault = _tmp != 0
        val _tmp_1: Int
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected)
        _result.isSelected = _tmp_1 != 0
        val _tmp_2: Int
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom)
        _result.isCustom = _tmp_2 != 0
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns a FavouriteRegion when a row with this serverId exists, otherwise null; only the
   * serverId column is read.
   */
  override fun getFavouriteByRegionId(regionId: Int): FavouriteRegion? {
    val _sql: String = "SELECT * FROM FavouriteRegion WHERE serverId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, regionId.toLong())
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _result: FavouriteRegion?
      if (_cursor.moveToFirst()) {
        _result = FavouriteRegion()
        _result.regionId = _cursor.getInt(_cursorIndexOfRegionId)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Lists all recent connections newest first by lastConnection; rows with equal timestamps come
   * in no defined order.
   */
  override fun getRecentConnections(): ArrayList<RecentConnection> {
    val _sql: String = "SELECT * FROM RecentConnection ORDER BY lastConnection DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false)
    try {
      val _cursorIndexOfRegionId: Int = getColumnIndexOrThrow(_cursor, "serverId")
      val _cursorIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "lastConnection")
      val _cursorIndexOfPreferVip: Int = getColumnIndexOrThrow(_cursor, "prefer_vip")
      val _result: ArrayList<RecentConnection> = ArrayList<RecentConnection>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item: RecentConnection
        _item = RecentConnection()
        _item.regionId = _cursor.getInt(_cursorIndexOfRegionId)
        // getLong keeps the full 64-bit timestamp that insertRecentConnection wrote.
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp)
        val _tmp: Int
        _tmp = _cursor.getInt(_cursorIndexOfPreferVip)
        _item.preferVip = _tmp != 0
        _result.add(_item)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Builds DELETE FROM DnsEntry WHERE serverId != 0 AND serverId NOT IN (?,?,...) with one
   * placeholder per list element, so DnsEntry rows with serverId 0 are never deleted here.
   * Example: [3, 7] gives NOT IN (?,?) and deletes rows with serverId 5 or 9, but not 3, 7 or 0.
   * SQLite accepts an empty list, so an empty input deletes every row with a nonzero serverId.
   */
  override fun insertRegions(regionIds: ArrayList<Int?>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM DnsEntry WHERE serverId != 0 AND serverId NOT IN (")
    val _inputSize: Int = regionIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The SQL text depends on the list size, so the statement is compiled on each call instead of
    // being taken from a shared statement.
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Int? in regionIds) {
      // A null element is bound as NULL. Under SQL rules, x NOT IN (..., NULL) is never true, so a
      // single null in the list stops the delete from removing any row.
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _item.toLong())
      }
      _argIndex++
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Same construction against VpnRegion, with no exception for serverId 0: rows whose serverId is
   * not in the list are deleted. Example: [2, 4] keeps regions 2 and 4 and removes the rest; an
   * empty list removes every row, and a null element makes the condition never true, so nothing is
   * removed.
   */
  override fun deleteRegionsNotIn(regionIds: ArrayList<Int?>) {
    __db.assertNotSuspendingTransaction()
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM VpnRegion WHERE serverId NOT IN (")
    val _inputSize: Int = regionIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SupportSQLiteStatement = __db.compileStatement(_sql)
    var _argIndex: Int = 1
    for (_item: Int? in regionIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindLong(_argIndex, _item.toLong())
      }
      _argIndex++
    }
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Returns LiveData over the same query as getAllDnsEntries, serverId above 0. The query object
   * is acquired once and reused for every recomputation, so it is released only in the Callable's
   * finalize, not after each run.
   */
  public override fun observeFavourites(): LiveData<ArrayList<DnsEntry>> {
    val _sql: String = "SELECT * FROM DnsEntry WHERE serverId > 0"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The invalidation tracker tells the LiveData when DnsEntry changes, which makes it rerun the
    // Callable; createLiveData is given inTransaction false, so each rerun queries without opening
    // a transaction.
    val _tracker: InvalidationTracker = __db.invalidationTracker
    val _computeFunction = object : Callable<ArrayList<DnsEntry>?> {
      override fun call(): ArrayList<DnsEntry> {
        // Each run opens a fresh cursor on the shared query and closes it in finally, while the
        // query object itself stays acquired for the next run.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfLocalId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "serverId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAddress: Int = getColumnIndexOrThrow(_cursor, "address")
          val _cursorIndexOfAddressAlt: Int = getColumnIndexOrThrow(_cursor, "addressAlt")
          val _cursorIndexOfIsDefault: Int = getColumnIndexOrThrow(_cursor, "isDefault")
          val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfIsCustom: Int = getColumnIndexOrThrow(_cursor, "isCustom")
          val _result: ArrayList<DnsEntry> = ArrayList<DnsEntry>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DnsEntry
            _item = DnsEntry()
            _item.localId = _cursor.getInt(_cursorIndexOfLocalId)
            _item.id = _cursor.getInt(_cursorIndexOfId)
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName)
            }
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _item.description = null
            } else {
              _item.description = _cursor.getString(_cursorIndexOfDescription)
            }
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _item.address = null
            } else {
              _item.address = _cursor.getString(_cursorIndexOfAddress)
            }
            if (_cursor.isNull(_cursorIndexOfAddressAlt)) {
              _item.addressAlt = null
            } else {
              _item.addressAlt = _cursor.getString(_cursorIndexOfAddressAlt)
            }
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault)
            _item.isDefault = _tmp != 0
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected)
            _item.isSelected = _tmp_1 != 0
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCustom)
            _item.isCustom = _tmp_2 != 0
            _result.add(_item)
          }
          // The list is built fully before the cursor closes, so observers receive a list that no
          // longer depends on the cursor.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // finalize can run only once nothing references the Callable, and not at any guaranteed
      // time; only then is the pooled query returned.
      protected fun finalize() {
        _statement.release()
      }
    }
    // Resolve views to their tables and make sure every table is known to the tracker
    // (createLiveData lower-cases with Locale.US so the key lookup does not depend on the device
    // locale; an unknown table name throws IllegalArgumentException before any LiveData is built)
    return _tracker.createLiveData(arrayOf<String>("DnsEntry"), false, _computeFunction)
  }
}
