/*
 * Builds a distance matrix from route legs plus pairwise values stored under the database node
 * matrix. The header row is filled from the even-indexed legs. Then one row per id is fetched in
 * turn, holding the stored distance and time toward every id and prefixed by an odd-indexed leg.
 * All rows are returned inside a DistanceDTO.
 */
package ru.calnelor.myhomeland.repository

import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import ru.calnelor.myhomeland.di.UserManager
import ru.calnelor.myhomeland.model.DistanceDTO
import ru.calnelor.myhomeland.model.Element
import ru.calnelor.myhomeland.model.Elements
import ru.calnelor.myhomeland.model.Legs
import ru.calnelor.myhomeland.model.Rows
import ru.calnelor.myhomeland.model.Value

class MatrixRepositoryImpl(
    private val userManager: UserManager,
    private val database: DatabaseReference,
) {
    /**
     * Row k (from 0) takes its first cell from legs[2k+1], so legs needs at least 2 * ids.size
     * entries; for example, 2 ids read legs 1 and 3, and the header reads legs 0 and 2.
     */
    suspend fun loadMatrix(
        legs: ArrayList<Legs>,
        ids: List<String>,
    ): DistanceDTO {
        val matrixRef = database.child("matrix")
        // The first row starts with an empty cell, followed by every second route leg
        val row = arrayListOf(Elements(Value("", 0), Value("", 0)))
        val rows = Rows(elements = row)
        // The range stops at size - 2. With 5 legs i is 0 and 2, so legs[4] is skipped; with 0 or
        // 1 legs the range is empty and the header holds only the blank cell.
        for (i in 0..legs.size - 2 step 2) {
            row.add(
                Elements(
                    Value(
                        legs[i].distance.text,
                        legs[i].distance.value
                    ), Value(legs[i].duration.text, legs[i].duration.value)
                )
            )
        }

        val rowsList = arrayListOf(rows)
        val deferred = mutableListOf<Deferred<ArrayList<Elements>>>()
        // Each loaded row is prefixed with the leg at the next odd index
        var legIndex = 1

        for (id in ids.withIndex()) {
            // coroutineScope suspends until its async child finishes, so the fetches run one after
            // another and legIndex advances in ids order.
            coroutineScope {
                deferred.add(async {
                    suspendCoroutine<ArrayList<Elements>> { continuation ->
                        val elements = arrayListOf<Elements>()
                        matrixRef.child(id.value).get().addOnSuccessListener { snapshot ->
                            ids.forEach {
                                // A missing child becomes Element(0, 0), so each row gets exactly
                                // ids.size cells in ids order.
                                val element = snapshot.child(it).getValue(Element::class.java)
                                    ?: Element(0, 0)
                                element.apply {
                                    elements.add(
                                        Elements(
                                            Value(value = distance),
                                            Value(value = time)
                                        )
                                    )
                                }
                            }
                            // The leg is inserted at index 0 after the cells are added, which
                            // lines it up with the header's blank first cell.
                            with(legs[legIndex]) {
                                elements.add(
                                    0,
                                    Elements(
                                        Value(
                                            distance.text,
                                            distance.value
                                        ), Value(duration.text, duration.value)
                                    )
                                )
                            }
                            legIndex += 2
                            continuation.resume(elements)
                        }.addOnFailureListener {}
                    }
                })
            }
        }
        // awaitAll keeps list order, so rows follow the order of ids after the header row.
        val rowsResponse = deferred.awaitAll().map { Rows(it) }
        rowsList.addAll(rowsResponse)

        return DistanceDTO(rows = rowsList)
    }
}
